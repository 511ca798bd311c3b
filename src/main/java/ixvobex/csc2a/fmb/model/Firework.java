/*
 * Stores the four values shared by every firework, set once by the constructor and never changed
 * because there are no setters. The class stays abstract and leaves display() from IDisplayable to
 * concrete subclasses.
 */
package ixvobex.csc2a.fmb.model;

/**
 * The fields every firework line starts with: ID, name, fuse length and colour.
 */
public abstract class Firework implements IDisplayable
{
	private String fireworkID;
	private String fireworkName;
	private double fuseLength;
	private E_COLOUR colour;
	
	public Firework(String fireworkID, String fireworkName, double fuseLength, E_COLOUR colour)
	{
		this.fireworkID = fireworkID;
		this.fireworkName = fireworkName;
		this.fuseLength = fuseLength;
		this.colour = colour;
	}

	public String getFireworkID() {
		return fireworkID;
	}

	public String getFireworkName() {
		return fireworkName;
	}

	public double getFuseLength() {
		return fuseLength;
	}

	public E_COLOUR getColour() {
		return colour;
	}
}
