package spaceinvaders;

import javaPlay.GameEngine;

/*
 * 
 * Ponto de entrada do jogo.
 * 
 */

public class Main
{
	public static void main( String[] args )
	{
		// Fase is registered here; TelaFinal is registered later by Fase when the game ends.
		GameEngine.getInstance().addGameStateController( Constante.ID_TELA_INICIAL, new TelaInicial() );
		GameEngine.getInstance().addGameStateController( Constante.ID_FASE, new Fase() );

		// :make sure you set the starting game state controller
		GameEngine.getInstance().setStartingGameStateController( Constante.ID_TELA_INICIAL );

		// :let the magic start!
		GameEngine.getInstance().run();
	}
	
}
