/*
 * 
 * Stand-in for the javaPlay engine, which no registry serves.
 * Esta classe representa o teclado, ouvindo a janela do jogo.
 * 
 */

package javaPlay;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Keyboard extends KeyAdapter
{
	private Set<Integer> keysDown = ConcurrentHashMap.newKeySet();

	public boolean keyDown( int keyCode )
	{
		return keysDown.contains( keyCode );
	}

	public void keyPressed( KeyEvent e )
	{
		keysDown.add( e.getKeyCode() );
	}

	public void keyReleased( KeyEvent e )
	{
		keysDown.remove( e.getKeyCode() );
	}
}
