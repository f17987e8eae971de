/*
 * Player ship that animates each step and moves one pixel per step with the arrow keys, kept
 * between pontInicial.x and pontFinal.x minus its width.
 */
package spaceinvaders;

import java.awt.event.KeyEvent;

import javaPlay.GameEngine;
import javaPlay.Keyboard;

/*
 * 
 * Esta classe representa a nave do jogador.
 * 
 */

public class Nave extends Objeto
{
	private static Keyboard keyboard = GameEngine.getInstance().getKeyboard();

	public void step( long timeElapsed ) 
	{
		super.animar();
		
		if( keyboard.keyDown( KeyEvent.VK_LEFT ) && x > pontInicial.x )
			x--;
		
		if( keyboard.keyDown( KeyEvent.VK_RIGHT ) && x < ( pontFinal.x - dimensao.width ) )
			x++;
		
	}
}
