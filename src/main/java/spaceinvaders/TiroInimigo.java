package spaceinvaders;

/*
 * 
 * Esta classe representa os tiros do inimigo
 * 
 */

public class TiroInimigo extends Tiro
{
	public void step(long timeElapsed)
	{
		super.animar();
		
		// Moves down one pixel per step until pontFinal.y, then stops.
		if( this.y < pontFinal.y ) 
			this.y++;
	}
}
