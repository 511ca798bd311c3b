package ixvobex.csc2a.fmb.model;

/**
 * One firework of a display placed in a layout, at an x location and an angle.
 */
public class FireworkEntity
{
	private int xLocation;
	private double angle;
	private Firework firework;
	
	public FireworkEntity(int xLocation, double angle, Firework firework)
	{
		this.xLocation = xLocation;
		this.angle = angle;
		this.firework = firework;
	}

	public int getXLocation() {
		return xLocation;
	}

	public double getAngle() {
		return angle;
	}

	public Firework getFirework() {
		return firework;
	}
}
