package ixvobex.csc2a.fmb.model;

/**
 * Declared in the order the firework patterns list the colours.
 */
public enum E_COLOUR 
{
	RED,
	YELLOW,
	ORANGE,
	MAGENTA,
	GREEN,
	WHITE,
	BLUE,
	CYAN;
}
