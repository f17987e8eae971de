/*
 * Boss enemy whose step only slides it, without Inimigo's frame animation.
 */
package spaceinvaders;

public class Chefao extends Inimigo
{
	public void step(long timeElapsed)
	{
		super.movimentar();
	}
}
