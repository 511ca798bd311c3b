/*
 * Checks that each model parser turns a tab-separated line into an object whose toString gives the
 * same line back, and returns null instead of throwing on a bad field. The last test builds a
 * display and checks its duration, lookup and removal.
 */
package ixvobex.csc2a.fmb.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ModelTest
{
	private static final String FOUNTAIN = "FF000006\tStarburst Delight\t0.7\tRED\t3.5\t[YELLOW|ORANGE]";
	private static final String ROCKET = "FR000011\tFrostfire Echo\t3.0\tWHITE\t5\t2.3\tBLUE";

	@Test
	public void fountainParsesAndPrintsBack()
	{
		FountainFirework fountain = FountainFirework.processLine(FOUNTAIN);
		assertEquals("Starburst Delight", fountain.getFireworkName());
		assertEquals(0.7, fountain.getFuseLength(), 0.0);
		assertEquals(E_COLOUR.RED, fountain.getColour());
		assertArrayEquals(new E_COLOUR[] {E_COLOUR.YELLOW, E_COLOUR.ORANGE}, fountain.getTransitionColours());
		assertEquals(FOUNTAIN, fountain.toString());
		// PINK is not an E_COLOUR constant, so the line is rejected.
		assertNull(FountainFirework.processLine("FF000006\tStarburst Delight\t0.7\tPINK\t3.5\t[YELLOW]"));
	}

	@Test
	public void rocketParsesAndPrintsBack()
	{
		RocketFirework rocket = RocketFirework.processLine(ROCKET);
		assertEquals(5, rocket.getStarCount());
		assertEquals(2.3, rocket.getStarRadius(), 0.0);
		assertEquals(E_COLOUR.BLUE, rocket.getBlackPowderColour());
		assertEquals(ROCKET, rocket.toString());
		// A radius of 2 with no decimal part is rejected, while a two-digit star count of 10
		// passes and a count of 0 fails.
		assertNull(RocketFirework.processLine("FR000011\tFrostfire Echo\t3.0\tWHITE\t5\t2\tBLUE"));
		assertEquals(10, RocketFirework.processLine(ROCKET.replace("\t5\t", "\t10\t")).getStarCount());
		assertNull(RocketFirework.processLine(ROCKET.replace("\t5\t", "\t0\t")));
	}

	@Test
	public void technicianParsesAndPrintsBack()
	{
		PyroTechnician technician = PyroTechnician.processLine("Jane-Doe\t555-010-9111");
		assertEquals("Jane-Doe", technician.getFullName());
		assertEquals("555-010-9111", technician.getPhoneNumber());
		assertEquals("Jane-Doe\t555-010-9111", technician.toString());
		// This number differs from the accepted one only in its last digit, and it is rejected.
		assertNull(PyroTechnician.processLine("Jane-Doe\t555-010-9110"));
	}

	@Test
	public void displayHeaderFireworksAndDuration()
	{
		FireworkDisplay display = FireworkDisplay.processLine("FD0001\t[Ode To Joy]\t\"New Years Eve\"", null);
		assertEquals("Ode To Joy", display.getDisplayName());
		assertEquals("New Years Eve", display.getDisplayTheme());
		// A two-digit ID is rejected where FD0001 passes.
		assertNull(FireworkDisplay.processLine("FD01\t[Ode To Joy]\t\"New Years Eve\"", null));
		assertEquals(0.0, display.getDuration(), 0.0);

		RocketFirework rocket = RocketFirework.processLine(ROCKET);
		display.addFireWork(FountainFirework.processLine(FOUNTAIN));
		display.addFireWork(rocket);
		// Fuses of 0.7 and 3.0 give a duration of 3.0, the longest fuse rather than the sum 3.7.
		assertEquals(3.0, display.getDuration(), 0.0);
		assertSame(rocket, display.getFirework("FR000011"));
		assertNull(display.getFirework("FR999999"));

		// Removes the firework added last: the rocket goes and the fountain stays.
		display.removeFireWork();
		assertEquals(1, display.getFireworks().length);
		assertNull(display.getFirework("FR000011"));
	}
}
