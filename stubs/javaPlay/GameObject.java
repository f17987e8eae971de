/*
 * 
 * Stand-in for the javaPlay engine, which no registry serves.
 * Esta classe representa um objeto do jogo, na posicao x, y.
 * 
 */

package javaPlay;

import java.awt.Graphics;

public abstract class GameObject
{
	public int x, y;

	public abstract void step( long timeElapsed );

	public abstract void draw( Graphics g );
}
