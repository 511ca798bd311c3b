/*
 * Holds a technician's hyphen-joined full name and phone number, and parses both from a
 * tab-separated line. processLine accepts only lines that validate matches. It splits on the tab,
 * then on the hyphen, and rebuilds the full name through the constructor.
 */
package ixvobex.csc2a.fmb.model;

import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PyroTechnician implements IDisplayable{
	
	private String fullName;
	private String phoneNumber;
	
	/**
	 * Requires two capitalised, letter-only names joined by a hyphen, then a tab, then digits
	 * grouped 3-3-4. Neither the first nor the last digit may be 0.
	 */
	private static final Pattern pyroTechnicianPattern = Pattern.compile("[A-Z][a-z]+\\-[A-Z][a-z]+\\t[1-9]\\d{2}\\-\\d{3}\\-\\d{3}[1-9]");

	public PyroTechnician()
	{
		// The default name NoFirstName-NoLastName has capitals inside each part, so its toString
		// output would not pass validate.
		this("NoFirstName", "NoLastName", "NoPhoneNumber");
	}
	
	public PyroTechnician(String firstName, String lastName, String phoneNumber)
	{
		this.fullName = formatFullName(firstName, lastName);
		this.phoneNumber = phoneNumber;
	}
	
	private static String formatFullName(String firstName, String lastName)
	{
		return String.format("%s-%s", firstName, lastName);
	}
	
	public String getPhoneNumber()
	{
		return phoneNumber;
	}
	
	public String getFullName()
	{
		return fullName;
	}
	
	public void setPhoneNumber(String phoneNumber)
	{
		this.phoneNumber = phoneNumber;
	}

	@Override
	public void display() {
		// Prints without a newline, unlike FireworkDisplay.display.
		System.out.print(this.toString());
	}

	@Override
	public String toString() 
	{
		return String.format("%s\t%s", fullName, phoneNumber);
	}
	
	public static PyroTechnician processLine(String line)
	{
		PyroTechnician leadTechnician = null;
		
		if(validate(line))
		{
			StringTokenizer pyroTokenizer = new StringTokenizer(line, "\t");
		
			String ptFullName = pyroTokenizer.nextToken();
			String ptPhoneNumber = pyroTokenizer.nextToken();
			
			StringTokenizer nameTokenizer = new StringTokenizer(ptFullName, "-");
			
			String firstName = nameTokenizer.nextToken();
			String lastName = nameTokenizer.nextToken();
			
			leadTechnician = new PyroTechnician(firstName, lastName, ptPhoneNumber);
		}
		
		return leadTechnician;
	}
			
	public static boolean validate(String line)
	{
		Matcher matcher = pyroTechnicianPattern.matcher(line);

		if(!matcher.matches())
		{
			System.err.printf("PyroTechnician Header does not match:\n%s\n", line);
			return false;
		}
		
		return true;
	}
	
	public static void main(String[] args) 
	{
		String line = "Jane-Doe\t555-010-9111";
		
		if(validate(line))
		{
			PyroTechnician technician = processLine(line);
			technician.display();
		}
	}

}
