package spaceinvaders;

/*
 * 
 * Esta classe representa os tiros da nave
 * 
 */

public class TiroNave extends Tiro
{

	public void step( long timeElapsed )
	{
		super.animar();
		
		// Moves up one pixel per step until pontFinal.y, then stops.
		if( this.y > pontFinal.y ) 
			this.y--;
	}
}
