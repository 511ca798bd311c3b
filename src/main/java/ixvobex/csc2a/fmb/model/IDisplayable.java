package ixvobex.csc2a.fmb.model;

/**
 * Anything that can print itself to the console.
 */
public interface IDisplayable
{
	void display();
}
