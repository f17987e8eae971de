package spaceinvaders;

/*
 * 
 * Esta classe representa as explosões que ocorrem quando o inimigo recebe um
 * tiro.
 * 
 */

public class Explosao extends Objeto
{
	/**
	 * True once the animation has reached its last frame.
	 */
	public boolean terminouExplosao() 
	{ 
		return ( this.frameCorrente == this.frameFinal );
	}

	public void step(long timeElapsed)
	{
		super.animar();
	}
}
