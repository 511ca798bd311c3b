/*
 * Holds one firework display: its header fields, a lead technician and a growable array of
 * fireworks. processLine builds a display from a tab-separated header line once validate accepts
 * it, taking a technician that is already parsed. Fireworks are added afterwards through
 * addFireWork. toString writes the header back in the same tab-separated shape, then the
 * technician and each firework on their own lines. getFirework finds fireworks by ID, which is how
 * the layout file handler uses the display, and getDuration reports the longest fuse.
 */
package ixvobex.csc2a.fmb.model;

import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FireworkDisplay implements IDisplayable{

	private String displayID;
	private String displayName;
	private String displayTheme;
	
	private PyroTechnician leadTechnician;
	
	/**
	 * Always sized exactly to its contents. Every add or remove replaces it with a new array that
	 * is one longer or one shorter.
	 */
	private Firework[] fireworks;
	
	/**
	 * Matches FD plus four digits, a bracketed name and a quoted theme, both made of letter words,
	 * separated by tabs. processLine relies on the brackets and the quotes being the first and
	 * last characters of their fields.
	 */
	private static final Pattern fireworkDisplayPattern = Pattern.compile("FD\\d{4}\\t\\[([A-Za-z]+(\\s)?)+\\]\\t\"([A-Za-z]+( )?)+\"");
	
	public FireworkDisplay()
	{
		this("NoID", "NoName", "NoTheme", null);
	}

	public FireworkDisplay(String displayID, String displayName, String displayTheme, PyroTechnician leadTechnician)
	{
		this.displayID = displayID;
		this.displayName = displayName;
		this.displayTheme = displayTheme;
		this.leadTechnician = leadTechnician;
		
		fireworks = new Firework[0];
	}
	
	public void addFireWork(Firework firework)
	{
		growArray();
		fireworks[fireworks.length - 1] = firework;
	}
	
	/**
	 * Removes the firework added last, and does nothing when the display is empty.
	 */
	public void removeFireWork()
	{
		shrinkArray();
	}
	
	private void growArray()
	{
		Firework[] tempArr = new Firework[fireworks.length + 1];
		System.arraycopy(fireworks, 0, tempArr, 0, fireworks.length);
		fireworks = tempArr;
	}
	
	private void shrinkArray()
	{
		if(fireworks.length > 0)
		{
			Firework[] tempArr = new Firework[fireworks.length - 1];
			System.arraycopy(fireworks, 0, tempArr, 0, fireworks.length - 1);
			fireworks = tempArr;
		}
	}
	
	@Override
	public void display()
	{
		System.out.println(this.toString());
	}
	
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		
		sb.append(String.format("%s\t[%s]\t\"%s\"\n", displayID, displayName, displayTheme));
		
		// A null technician shows up as the text null, because string concatenation converts it
		// that way.
		sb.append(leadTechnician + "\n");
		
		for(Firework f : fireworks)
			sb.append(f + "\n");
		
		return sb.toString();
	}
	
	public static FireworkDisplay processLine(String line, PyroTechnician leadTechnician)
	{
		FireworkDisplay display = null;

		if(validate(line))
		{
			StringTokenizer displayTokenizer = new StringTokenizer(line, "\t");

			String fdID = displayTokenizer.nextToken();
			String fdName = displayTokenizer.nextToken();
			String fdTheme = displayTokenizer.nextToken();

			// Strips the surrounding brackets and quotes, so "[Ode To Joy]" becomes "Ode To Joy".
			fdName = fdName.substring(1, fdName.length() - 1);
			fdTheme = fdTheme.substring(1, fdTheme.length() - 1);

			display = new FireworkDisplay(fdID, fdName, fdTheme, leadTechnician);
		}

		return display;
	}

	public static boolean validate(String line)
	{
		Matcher matcher = fireworkDisplayPattern.matcher(line);
		
		if(!matcher.matches())
		{
			System.err.printf("Firework Display Header does not match:\n%s\n", line);
			return false;
		}
		
		return true;
	}

	/**
	 * Scans in the order fireworks were added and returns the first one with an equal ID. If none
	 * matches, it prints a message with no trailing newline and returns null.
	 */
	public Firework getFirework(String fireworkID)
	{
		Firework foundFirework = null;
		
		for(Firework firework : fireworks)
		{
			if(firework.getFireworkID().equals(fireworkID))
			{
				foundFirework = firework;
				break;
			}
		}
		
		if(foundFirework == null)
			System.err.printf("Could not find the Firework with ID '%s' in this display ('%s')", fireworkID, displayID);
		
		return foundFirework;
	}
	
	public String getDisplayID() {
		return displayID;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getDisplayTheme() {
		return displayTheme;
	}

	public PyroTechnician getLeadTechnician() {
		return leadTechnician;
	}

	public void setDisplayID(String displayID) {
		this.displayID = displayID;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setDisplayTheme(String displayTheme) {
		this.displayTheme = displayTheme;
	}

	public void setLeadTechnician(PyroTechnician leadTechnician) {
		this.leadTechnician = leadTechnician;
	}
	
	// The display lasts as long as its longest fuse
	public double getDuration()
	{
		// An empty display has a duration of 0.0. Otherwise, fuses of 2.5 and 0.7 give 2.5.
		if(fireworks.length <= 0)
			return 0.0;
		
		double max = fireworks[0].getFuseLength();
		
		for (int i = 1; i < fireworks.length; i++) 
		{
			if(max < fireworks[i].getFuseLength())
				max = fireworks[i].getFuseLength();
		}
		
		return max;
	}
	
	/**
	 * Returns the live array, not a copy. Because adding or removing replaces the array, an array
	 * fetched earlier does not see later changes.
	 */
	public Firework[] getFireworks()
	{
		return fireworks;
	}
	
	public static void main(String[] args) 
	{
		FireworkDisplay fd = new FireworkDisplay("1", "Ode To Joy", "New Years Eve", new PyroTechnician("John", "Doe", "555 010 1234"));
		
		FountainFirework fountain = new FountainFirework("1", "Bomber", 2.5, E_COLOUR.BLUE, 10);
		fountain.addTransitionColour(E_COLOUR.CYAN);
		fountain.addTransitionColour(E_COLOUR.GREEN);
		
		// The same instance is added twice, so the display prints it twice.
		fd.addFireWork(fountain);
		fd.addFireWork(fountain);
		
		fd.display();
	}

}
