package ixvobex.csc2a.fmb.file;

import ixvobex.csc2a.fmb.model.Firework;
import ixvobex.csc2a.fmb.model.FireworkDisplay;
import ixvobex.csc2a.fmb.model.FountainFirework;
import ixvobex.csc2a.fmb.model.PyroTechnician;
import ixvobex.csc2a.fmb.model.RocketFirework;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class DisplayFileHandler 
{
	/**
	 * Reads a display text file in the form FireworkDisplay.toString() prints: the header, the lead
	 * technician, then one firework a line. Returns null when the file can't be read or the header
	 * or technician line does not match. A firework line that does not match is skipped; its
	 * processLine has already logged it.
	 */
	public static FireworkDisplay readDisplay(String fileName)
	{
		try(FileReader fr = new FileReader(fileName);
				BufferedReader br = new BufferedReader(fr))
		{
			String header = br.readLine();
			String technicianLine = br.readLine();
			
			if(header == null || technicianLine == null)
				return null;
			
			PyroTechnician leadTechnician = PyroTechnician.processLine(technicianLine);
			FireworkDisplay display = FireworkDisplay.processLine(header, leadTechnician);
			
			if(leadTechnician == null || display == null)
				return null;
			
			String line;
			while((line = br.readLine()) != null)
			{
				Firework firework = line.startsWith("FF") ? FountainFirework.processLine(line) : RocketFirework.processLine(line);
				
				if(firework != null)
					display.addFireWork(firework);
			}
			
			return display;
		} catch (FileNotFoundException fnfe)
		{
			fnfe.printStackTrace();
		} catch (IOException ioe)
		{
			ioe.printStackTrace();
		}
		
		return null;
	}
}
