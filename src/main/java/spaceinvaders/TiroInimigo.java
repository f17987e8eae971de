package spaceinvaders;

/*
 * 
 * Esta classe representa as ferramentas de tiros do inimigo
 * 
 */

public class TiroInimigo extends Tiro
{
	public void step(long timeElapsed)
	{
		super.animar();
		
		if( this.y < pontFinal.y ) 
			this.y++;
	}
}
