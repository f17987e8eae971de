/*
 * Enemy that animates and slides one pixel per step between its horizontal limits, reversing at
 * each end; clones copy its sprite, size, limits and last frame but restart at frame 0.
 */
package spaceinvaders;

import java.awt.Point;

/*
 * 
 * Esta classe representa o inimigo.
 * 
 */

public class Inimigo extends Nave
{
	private boolean extremoDoEixo = false;

	public void step(long timeElapsed)
	{
		super.animar();
		movimentar();
	}

	public void movimentar()
	{
		// When true the enemy moves left toward pontInicial.x; the flag flips on the step that
		// reaches an end, so x holds still for that step.
		if ( extremoDoEixo )
		{
			if ( x > pontInicial.x )
				x--;
			else
				extremoDoEixo = false;
		}
		else
		{
			if ( x < pontFinal.x )
				x++;
			else
				extremoDoEixo = true;
		}
	}

	public Inimigo clone()
	{ 
		return clone( new Point( x, y ) ); 
	}
	
	// Cria um clone do inimigo na posicao informada
	public Inimigo clone( Point posicao )
	{ 
		Inimigo ini = new Inimigo();
		
		ini.setSprite( this.sprite );
		ini.setDimensao( this.dimensao );
		ini.setPosicao( posicao );
		ini.setFrames( 0, this.frameFinal );
		ini.setLimitesMovimento( this.pontInicial, this.pontFinal );
		
		return ini;
	}
}
