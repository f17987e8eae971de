package spaceinvaders;

import javaPlay.GameEngine;
import javaPlay.Sprite;

/*
 * 
 * Esta classe representa a tela final no jogo.
 * 
 */

public class TelaFinal extends Tela
{
	// #########################################
	// métodos
	public TelaFinal( Sprite sprite )
	{
		super.spriteFundo = sprite;
	}

	/**
	 * super.load creates the keyboard that step reads.
	 */
	public void load(){ super.load(); }

	public void step( long timeElapsed )
	{
		// Enter ends the whole game; there is no return to the start screen.
		if ( keyboard.enterPresLib() )
			GameEngine.getInstance().requestShutdown();
	}
}
