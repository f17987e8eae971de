package spaceinvaders;

/*
 * 
 * Esta classe representa as ferramentas de tiro da nave
 * 
 */

public class TiroNave extends Tiro
{

	public void step( long timeElapsed )
	{
		super.animar();
		
		if( this.y > pontFinal.y ) 
			this.y--;
	}
}
