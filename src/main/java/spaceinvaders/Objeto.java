/*
 * Animated game object with a start and end point that subclasses read as movement bounds or
 * targets.
 */
package spaceinvaders;

import extendjavaplay.ObjetoAnimado;

import java.awt.Point;

/*
 * 
 * Esta classe representa um objeto no jogo.
 * 
 */

public class Objeto extends ObjetoAnimado
{
	protected Point pontInicial = new Point( 0, 0 );
	protected Point pontFinal = new Point( 0, 0 );

	public void setLimitesMovimento( Point pontoInicial, Point pontoFinal ) 
	{
		// Keeps the caller's Point objects themselves, not copies.
		pontInicial = pontoInicial;
		pontFinal = pontoFinal;
	}
}
