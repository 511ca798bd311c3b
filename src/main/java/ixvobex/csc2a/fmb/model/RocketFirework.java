/*
 * Represents a rocket firework: the common firework fields plus a star count, a star radius and a
 * black powder colour. processLine parses a line only after validate matches it against
 * rocketPattern, reading seven tab-separated fields in a fixed order. toString writes the same
 * seven fields back in that same order.
 */
package ixvobex.csc2a.fmb.model;

import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RocketFirework extends Firework
{
	private E_COLOUR blackPowderColour;
	private int starCount;
	private double starRadius;
	
	/**
	 * Star count is a whole number from 1 up with no leading zero, such as 5 or 10. Star radius
	 * must have a decimal point. For example FR000010\tFrostfire Echo\t0.7\tWHITE\t5\t2.3\tBLUE.
	 */
	private static final Pattern rocketPattern = Pattern.compile("FR\\d{6}\\t([A-Z][a-z]+(\\s?)+)+\\t(0\\.[1-9]|\\d+\\.\\d+)\\t(RED|YELLOW|ORANGE|MAGENTA|GREEN|WHITE|BLUE|CYAN)\\t[1-9]\\d*\\t\\d+\\.\\d+\\t(RED|YELLOW|ORANGE|MAGENTA|GREEN|WHITE|BLUE|CYAN)");
	
	public RocketFirework(String fireworkID, String fireworkName, double fuseLength,
			E_COLOUR colour, int starCount, double starRadius, E_COLOUR blackPowderColour)
	{
		super(fireworkID, fireworkName, fuseLength, colour);
		
		this.blackPowderColour = blackPowderColour;
		this.starCount = starCount;
		this.starRadius = starRadius;
	}
	
	public static RocketFirework processLine(String line)
	{
		RocketFirework rocket = null;

		if(validate(line))
		{
			// The pattern requires exactly seven non-empty fields between single tabs, so each
			// nextToken call below finds a token.
			StringTokenizer tokenizer = new StringTokenizer(line, "\t");

			String fID = tokenizer.nextToken();
			String fName = tokenizer.nextToken();
			String fFuseLength = tokenizer.nextToken();
			String fColour = tokenizer.nextToken();
			String fStarCount = tokenizer.nextToken();
			String fStarRadius = tokenizer.nextToken();
			String fBPColour = tokenizer.nextToken();

			double fuseLength = Double.parseDouble(fFuseLength);
			int starCount = Integer.parseInt(fStarCount);
			double starRadius = Double.parseDouble(fStarRadius);

			E_COLOUR colour = E_COLOUR.valueOf(fColour);
			E_COLOUR bpColour = E_COLOUR.valueOf(fBPColour);

			rocket = new RocketFirework(fID, fName, fuseLength, colour, starCount, starRadius, bpColour);
		}

		return rocket;
	}
	
	protected static boolean validate(String line)
	{
		Matcher matcher = rocketPattern.matcher(line);

		if(!matcher.matches())
		{
			System.err.printf("Rocket Firework Header does not match:\n%s\n", line);
			return false;
		}

		return true;
	}

	@Override
	public String toString()
	{
		// Parsing the line in main and printing it gives the line back unchanged, since 0.7 and
		// 2.3 print just as they were written.
		return String.format("%s\t%s\t%s\t%s\t%s\t%s\t%s", getFireworkID(), getFireworkName(), getFuseLength(), getColour(), starCount, starRadius, blackPowderColour);
	}
	
	@Override
	public void display() 
	{
		// Prints without a trailing newline.
		System.out.print(this.toString());
	}

	public E_COLOUR getBlackPowderColour() {
		return blackPowderColour;
	}

	public int getStarCount() {
		return starCount;
	}

	public double getStarRadius() {
		return starRadius;
	}
	
	public static void main(String[] args) 
	{
		String line = "FR000010\tFrostfire Echo\t0.7\tWHITE\t5\t2.3\tBLUE";
		
		if(validate(line))
		{
			RocketFirework rocket = processLine(line);
			rocket.display();
		}
	}
}
