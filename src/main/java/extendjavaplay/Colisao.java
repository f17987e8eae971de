package extendjavaplay;

import java.awt.Rectangle;

/*
 * 
 * Esta classe representa a colisao entre dois objetos: seus retangulos
 * (posicao e dimensao) se sobrepoem.
 * 
 */

public class Colisao
{
	/**
	 * Symmetric: the argument order does not change the result. Both objects need setDimensao
	 * first.
	 */
	public static boolean colidiu( ObjetoAnimado a, ObjetoAnimado b )
	{
		// Rectangles that only touch edges do not intersect. With width 10, an object at x = 10
		// does not collide with one at x = 0.
		return retangulo( a ).intersects( retangulo( b ) );
	}

	private static Rectangle retangulo( ObjetoAnimado obj )
	{
		return new Rectangle( obj.x, obj.y, obj.getDimensao().width, obj.getDimensao().height );
	}
}
