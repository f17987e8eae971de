/*
 * Checks Colisao and the frame cycle of ObjetoAnimado.animar on 10x10 objects.
 */
package spaceinvaders;

import static org.junit.Assert.*;

import java.awt.Dimension;

import org.junit.Test;

import extendjavaplay.Colisao;

/*
 * 
 * Esta classe representa os testes das regras em que o jogo se apoia:
 * colisao e animacao dos frames.
 * 
 */

public class RegrasTest
{
	@Test
	public void colisaoSoComRetangulosSobrepostos()
	{
		Objeto a = objeto( 0, 0 );

		assertTrue( Colisao.colidiu( a, objeto( 5, 9 ) ) );
		assertTrue( Colisao.colidiu( objeto( 5, 9 ), a ) );
		// Rectangle.intersects needs a shared interior, so rectangles that only share an edge do
		// not collide.
		assertFalse( Colisao.colidiu( a, objeto( 10, 0 ) ) ); // apenas encosta
		assertFalse( Colisao.colidiu( a, objeto( 0, 10 ) ) );
		assertFalse( Colisao.colidiu( a, objeto( 30, 30 ) ) );
	}

	@Test
	public void animacaoTrocaFrameACadaTempoEVoltaAoInicial() throws Exception
	{
		Objeto obj = objeto( 0, 0 );
		obj.setFrames( 2, 4 );
		obj.setTempoTrocarFrame( 2 );

		// Frames 2 to 4, one change every 2 calls: the counter reaches 2 on calls 2, 4 and 6,
		// giving 3, 4 and then back to 2.
		int[] esperados = { 2, 3, 3, 4, 4, 2 };
		for ( int frame : esperados )
		{
			obj.animar();
			assertEquals( frame, JogoTest.campo( obj, "frameCorrente" ) );
		}
	}

	private static Objeto objeto( int x, int y )
	{
		Objeto obj = new Objeto();
		obj.setDimensao( new Dimension( 10, 10 ) );
		obj.setPosicao( x, y );
		return obj;
	}
}
