/*
 * Checks that a display file read by DisplayFileHandler prints back exactly as written. It also
 * checks that OrchestratorFileHandler writes a binary layout and reads it back against the display
 * file in the same folder, and that the example main prints a placed display. Each test writes its
 * files into a fresh TemporaryFolder.
 */
package ixvobex.csc2a.fmb.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ixvobex.csc2a.fmb.model.FireworkDisplay;
import ixvobex.csc2a.fmb.model.FireworkEntity;
import ixvobex.csc2a.fmb.model.RocketFirework;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileHandlerTest
{
	/**
	 * Holds a header, a technician line and two firework lines; the FF prefix sends the first
	 * firework line to the fountain parser and the other to the rocket parser.
	 */
	private static final String DISPLAY = "FD0001\t[Ode To Joy]\t\"New Years Eve\"\n"
			+ "Jane-Doe\t555-010-9111\n"
			+ "FF000006\tStarburst Delight\t0.7\tRED\t3.5\t[YELLOW|ORANGE]\n"
			+ "FR000011\tFrostfire Echo\t3.0\tWHITE\t5\t2.3\tBLUE\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String write(String name, String text) throws IOException
	{
		File file = new File(folder.getRoot(), name);
		// Overwrites any existing file, which lets the layout test later replace FD0001.txt with a
		// bad body.
		Files.writeString(file.toPath(), text);
		return file.getPath();
	}

	@Test
	public void readDisplayReadsBackItsToString() throws IOException
	{
		FireworkDisplay display = DisplayFileHandler.readDisplay(write("FD0001.txt", DISPLAY));
		assertEquals(2, display.getFireworks().length);
		assertEquals(DISPLAY, display.toString());
		// A shortened ID fails the header parse and a missing file goes through the
		// FileNotFoundException branch; both give null.
		assertNull(DisplayFileHandler.readDisplay(write("bad.txt", DISPLAY.replace("FD0001", "FD1"))));
		assertNull(DisplayFileHandler.readDisplay(folder.getRoot() + "/missing.txt"));
	}

	@Test
	public void layoutFileWritesAndReadsBack() throws IOException
	{
		String root = folder.getRoot().getPath();
		FireworkDisplay display = DisplayFileHandler.readDisplay(write("FD0001.txt", DISPLAY));
		ArrayList<FireworkEntity> entities = new ArrayList<FireworkEntity>();
		entities.add(new FireworkEntity(30, 45.5, display.getFireworks()[1]));
		entities.add(new FireworkEntity(10, -5.0, new RocketFirework("FR999999", "Stray", 1.0, null, 1, 1.0, null)));
		entities.add(new FireworkEntity(20, 0.0, display.getFireworks()[0]));

		OrchestratorFileHandler handler = new OrchestratorFileHandler();
		String layout = root + "/layout.bin";
		handler.writeLayoutFile("FD0001", root, layout, entities);
		// The stray rocket is not in FD0001, so only two entities come back, in the order written
		// (x 30 then 20) and not sorted by x.
		ArrayList<FireworkEntity> read = handler.readLayoutFile(layout, root).getFireworkEntities();

		assertEquals(2, read.size());
		assertEquals("FR000011", read.get(0).getFirework().getFireworkID());
		assertEquals(30, read.get(0).getXLocation());
		assertEquals(45.5, read.get(0).getAngle(), 0.0);
		assertEquals("FF000006", read.get(1).getFirework().getFireworkID());
		assertEquals(20, read.get(1).getXLocation());

		write("FD0001.txt", "not a display\n");
		// Once the display file no longer parses, the layout read fails too, so readLayoutFile
		// rereads the display from root.
		assertNull(handler.readLayoutFile(layout, root));
	}

	@Test
	public void exampleMainPlacesTheShippedDisplay()
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try
		{
			OrchestratorFileHandler.main(new String[0]);
		} finally
		{
			// Restoring System.out in finally keeps a throwing main from leaving later tests
			// printing into the buffer.
			System.setOut(out);
		}
		assertTrue(printed.toString().startsWith("FD0001\t[Ode To Joy]"));
		assertTrue(printed.toString().contains("FR000010\tx=10\tangle=15.0\n"));
	}
}
