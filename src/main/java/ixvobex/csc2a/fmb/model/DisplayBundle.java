package ixvobex.csc2a.fmb.model;

import java.util.ArrayList;

/**
 * A display together with the placed fireworks of its layout file.
 */
public class DisplayBundle
{
	private FireworkDisplay display;
	private ArrayList<FireworkEntity> fireworkEntities;
	
	public DisplayBundle(FireworkDisplay display, ArrayList<FireworkEntity> fireworkEntities)
	{
		this.display = display;
		this.fireworkEntities = fireworkEntities;
	}

	public FireworkDisplay getDisplay() {
		return display;
	}

	public ArrayList<FireworkEntity> getFireworkEntities() {
		return fireworkEntities;
	}
}
