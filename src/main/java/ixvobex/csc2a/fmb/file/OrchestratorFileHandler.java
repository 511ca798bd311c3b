/*
 * Writes and reads binary layout files that place fireworks of one display at an x position and an
 * angle. Both directions first load the display from the text file displayRootPath/displayID.txt
 * through DisplayFileHandler.readDisplay. Only fireworks that this display holds under the same ID
 * are written or kept. A layout is a UTF display ID followed by repeated records of a UTF firework
 * ID, an int x and a double angle, so readLayoutFile must read the fields in exactly the order
 * writeLayoutFile writes them. main places every firework of a display, writes the layout, then
 * reads it back and prints it.
 */
package ixvobex.csc2a.fmb.file;

import ixvobex.csc2a.fmb.model.DisplayBundle;
import ixvobex.csc2a.fmb.model.Firework;
import ixvobex.csc2a.fmb.model.FireworkDisplay;
import ixvobex.csc2a.fmb.model.FireworkEntity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class OrchestratorFileHandler 
{
	/**
	 * Returns null only when the display named in the file cannot be loaded. When opening or
	 * reading fails, the stack trace is printed and a bundle is still returned with whatever was
	 * read so far, and its display may be null.
	 */
	public DisplayBundle readLayoutFile(String fileName, String displayRootPath)
	{
	  FireworkDisplay display = null;
	  ArrayList<FireworkEntity> fireworkEntities = new ArrayList<FireworkEntity>();

	  try(FileInputStream fis = new FileInputStream(fileName);
			  BufferedInputStream bis = new BufferedInputStream(fis);
			  DataInputStream dis = new DataInputStream(bis))
	  {

		  String displayID = dis.readUTF();
		  // With displayRootPath "data" and a stored ID "FD0001", this gives "data/FD0001.txt".
		  String displayTextFile = String.format("%s/%s.txt", displayRootPath, displayID);

		  display = DisplayFileHandler.readDisplay(displayTextFile);

		  if(display == null)
		  {
			  System.err.printf("Cannot proceed. The FireworkDisplay is not Valid: %s", displayTextFile);
			  return null;
		  }

		  // Records carry no count, so reading stops once available() reports no more bytes. Each
		  // pass reads a UTF string, then 4 bytes, then 8 bytes.
		  while (dis.available() > 0) {
			  String fireworkID = dis.readUTF();
			  int xLocation = dis.readInt();
			  double angle = dis.readDouble();

			  Firework firework = display.getFirework(fireworkID);
			  // Records whose ID the display lacks are dropped here, and the only sign is the
			  // message getFirework prints.
			  if(firework != null)
				  fireworkEntities.add(new FireworkEntity(xLocation, angle, firework));
		  }
	  } catch (FileNotFoundException fnfe)
	  {
		  fnfe.printStackTrace();
	  } catch (IOException ioe)
	  {
		  ioe.printStackTrace();
	  }

	  return new DisplayBundle(display, fireworkEntities);
	}

	public void writeLayoutFile(String displayID, String displayRootPath, String layoutPath, ArrayList<FireworkEntity> entities)
	{
		// Opening the stream creates or empties layoutPath before the display is checked, so when
		// the display cannot be read an empty file is left behind.
		try(FileOutputStream fos = new FileOutputStream(layoutPath);
				BufferedOutputStream bos = new BufferedOutputStream(fos);
				DataOutputStream dos = new DataOutputStream(bos))
		{
			String displayTextFile = String.format("%s/%s.txt", displayRootPath, displayID);
			FireworkDisplay display = DisplayFileHandler.readDisplay(displayTextFile);

			if(display == null)
			{
				System.err.printf("Cannot proceed. The FireworkDisplay is not Valid: %s", displayTextFile);
				return;
			}

			dos.writeUTF(displayID);
			
			for(int i = 0; i < entities.size(); i++)
			{
				FireworkEntity entity = entities.get(i);
				
				// Only entities whose firework ID the freshly loaded display holds are written.
				// Others get an error line and are skipped, so the file can hold fewer records
				// than there are entities.
				Firework firework = display.getFirework(entity.getFirework().getFireworkID());
				
				if(firework != null)
				{
					dos.writeUTF(firework.getFireworkID());
					dos.writeInt(entity.getXLocation());
					dos.writeDouble(entity.getAngle());
				}
				else
				{
					System.err.printf("Error: the following Firework is not part of display (%s):\n\t%s\n", displayID, entity.getFirework());
				}
			}
			
		} catch(FileNotFoundException fnfe)
		{
			fnfe.printStackTrace();
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Places each firework of a display, writes the layout file and prints what it reads back.
	 * Arguments: display folder, display ID and layout file, by default data, FD0001 and
	 * target/FD0001.layout.
	 */
	public static void main(String[] args) 
	{
		String displayRootPath = args.length > 0 ? args[0] : "data";
		String displayID = args.length > 1 ? args[1] : "FD0001";
		String layoutPath = args.length > 2 ? args[2] : String.format("target/%s.layout", displayID);
		
		FireworkDisplay display = DisplayFileHandler.readDisplay(String.format("%s/%s.txt", displayRootPath, displayID));
		
		if(display == null)
			return;
		
		// The fireworks stand 10 apart, each tilted 15 degrees more than the last.
		ArrayList<FireworkEntity> entities = new ArrayList<FireworkEntity>();
		Firework[] fireworks = display.getFireworks();
		for(int i = 0; i < fireworks.length; i++)
			entities.add(new FireworkEntity(i * 10, i * 15.0, fireworks[i]));
		
		OrchestratorFileHandler handler = new OrchestratorFileHandler();
		handler.writeLayoutFile(displayID, displayRootPath, layoutPath, entities);
		DisplayBundle bundle = handler.readLayoutFile(layoutPath, displayRootPath);
		
		// bundle is null when the display file is not valid. Its display is null when reading
		// failed before the display was loaded.
		if(bundle == null || bundle.getDisplay() == null)
			return;
		
		bundle.getDisplay().display();
		for(FireworkEntity entity : bundle.getFireworkEntities())
			System.out.printf("%s\tx=%d\tangle=%s\n", entity.getFirework().getFireworkID(), entity.getXLocation(), entity.getAngle());
	}
}
