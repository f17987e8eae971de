package spaceinvaders;

/*
 * 
 * Esta classe representa os tiros do game, tanto do inimigo como nave
 * 
 */

public class Tiro extends Objeto
{
	/**
	 * Exact equality; this relies on shots moving one pixel per step.
	 */
	public boolean terminou( int limite ) 
	{ 		
		return ( this.y == limite );
	}
}
