/*
 * Represents a fountain firework: the common firework fields plus a fountain duration and an
 * ordered list of transition colours. processLine checks a tab-separated line against
 * fountainPattern, parses its six fields and adds each transition colour in order. toString writes
 * the same six fields back and joins the colours with '|', so its output has the shape processLine
 * reads.
 */
package ixvobex.csc2a.fmb.model;

import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FountainFirework extends Firework
{

	/**
	 * Grows by one for each colour added and keeps the colours in the order they were given.
	 */
	private E_COLOUR[] transitionColours;
	private double fountainDuration;
	
	/**
	 * The fuse is either 0. followed by a non-zero digit, or digits, a point and more digits, so a
	 * fuse of 1 with no point fails. The duration may leave out its decimal part. At least one
	 * transition colour is required inside the brackets.
	 */
	private static final Pattern fountainPattern = Pattern.compile("FF\\d{6}\\t([A-Z][a-z]+(\\s?)+)+\\t(0\\.[1-9]|\\d+\\.\\d+)\\t(RED|YELLOW|ORANGE|MAGENTA|GREEN|WHITE|BLUE|CYAN)\\t\\d+(\\.\\d+)?\\t\\[((RED|YELLOW|ORANGE|MAGENTA|GREEN|WHITE|BLUE|CYAN)[|]?)+\\]");
	
	public FountainFirework(String fireworkID, String fireworkName, double fuseLength, E_COLOUR colour, double fountainDuration)
	{
		super(fireworkID, fireworkName, fuseLength, colour);
		
		this.fountainDuration = fountainDuration;
		
		transitionColours = new E_COLOUR[0];
	}
	
	public void addTransitionColour(E_COLOUR colour)
	{
		growArray();
		transitionColours[transitionColours.length - 1] = colour;
	}
	
	private void growArray()
	{
		E_COLOUR[] tempArr = new E_COLOUR[transitionColours.length + 1];
		System.arraycopy(transitionColours, 0, tempArr, 0, transitionColours.length);
		transitionColours = tempArr;
	}
	
	private void shrinkArray()
	{
		if(transitionColours.length > 0)
		{
			E_COLOUR[] tempArr = new E_COLOUR[transitionColours.length - 1];
			System.arraycopy(transitionColours, 0, tempArr, 0, transitionColours.length - 1);
			transitionColours = tempArr;
		}
	}
	
	@Override
	public void display() {
		
		System.out.println(this.toString());
		
	}

	@Override
	public String toString() 
	{
		// Doubles print through %s, so a duration parsed from "10" prints as 10.0, which the
		// pattern still accepts.
		String tempString = String.format("%s\t%s\t%s\t%s\t%s\t[", getFireworkID(), getFireworkName(), getFuseLength(), getColour(), fountainDuration);
		
		for (int i = 0; i < transitionColours.length; i++) 
		{
			tempString = tempString + transitionColours[i];
			
			// Puts the separator only between colours, giving [YELLOW|ORANGE] with no bar at the
			// end.
			if(i != transitionColours.length - 1)
				tempString = tempString + "|";
		}
		
		tempString = tempString + "]";
		
		return tempString;
	}
	
	public static FountainFirework processLine(String line)
	{
		FountainFirework fountain = null;
		
		if(validate(line))
		{
			StringTokenizer tokenizer = new StringTokenizer(line, "\t");
			
			String fID = tokenizer.nextToken();
			String fName = tokenizer.nextToken();
			String fFuseLength = tokenizer.nextToken();
			String fColour = tokenizer.nextToken();
			String fDuration = tokenizer.nextToken();
			String fTransitionColours = tokenizer.nextToken();
			
			
			double fuseLength = Double.parseDouble(fFuseLength);
			double duration = Double.parseDouble(fDuration);
			
			E_COLOUR colour = E_COLOUR.valueOf(fColour);
			
			// Drops the brackets, so "[YELLOW|ORANGE]" leaves "YELLOW|ORANGE". That text is then
			// split on '|' into two transition colours.
			fTransitionColours = fTransitionColours.substring(1, fTransitionColours.length() - 1);
			
			fountain = new FountainFirework(fID, fName, fuseLength, colour, duration);
		
			StringTokenizer colourTokenizer = new StringTokenizer(fTransitionColours, "|");
			while(colourTokenizer.hasMoreTokens())
			{
				fountain.addTransitionColour(E_COLOUR.valueOf(colourTokenizer.nextToken()));
			}
			
			return fountain;
		}
		
		return fountain;
	}
	
	protected static boolean validate(String line)
	{
		Matcher matcher = fountainPattern.matcher(line);
		
		if(!matcher.matches())
		{
			System.err.printf("Fountain Firework Header does not match:\n%s\n", line);
			return false;
		}
		
		return true;
	}

	public E_COLOUR[] getTransitionColours() {
		return transitionColours;
	}

	public double getFountainDuration() {
		return fountainDuration;
	}
	
	
	
	public static void main(String[] args) {
		
		String line = "FF000006\tStarburst Delight\t0.7\tRED\t3.5\t[YELLOW|ORANGE]";
		if(validate(line))
		{
			FountainFirework fountain = processLine(line);
			fountain.display();
		}
		
	}
	
}
