/*
 * Four task sizes; ordinal() runs from 0 for SMALL to 3 for GO_ALL_OUT.
 */
package ixvobex.csc2a.fmb.generator;

public enum E_TASK_SIZE 
{
	SMALL,
	MEDIUM,
	LARGE,
	GO_ALL_OUT;
}
