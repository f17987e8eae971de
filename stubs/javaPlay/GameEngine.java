/*
 * 
 * Stand-in for the javaPlay engine, which no registry serves.
 * Esta classe representa o motor do jogo: a janela de 800x600, o laco do
 * jogo e as telas (GameStateController) que ele executa.
 * 
 */

package javaPlay;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferStrategy;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

public class GameEngine
{
	private static GameEngine instance = null;

	private Keyboard keyboard = new Keyboard();
	private Mouse mouse = new Mouse();
	private Map<Integer, GameStateController> controllers = new HashMap<Integer, GameStateController>();
	private GameStateController current = null;
	private volatile Integer next = null;
	private volatile boolean shutdown = false;

	public static GameEngine getInstance()
	{
		if ( instance == null )
			instance = new GameEngine();
		return instance;
	}

	public Keyboard getKeyboard()
	{
		return keyboard;
	}

	public Mouse getMouse()
	{
		return mouse;
	}

	public void addGameStateController( int id, GameStateController controller )
	{
		controllers.put( id, controller );
	}

	public void setStartingGameStateController( int id )
	{
		next = id;
	}

	// The switch is done at the start of the loop's next pass
	public void setNextGameStateController( int id )
	{
		next = id;
	}

	public void requestShutdown()
	{
		shutdown = true;
	}

	public void run()
	{
		JFrame window = new JFrame();
		Canvas canvas = new Canvas();
		canvas.setPreferredSize( new Dimension( 800, 600 ) );
		canvas.addKeyListener( keyboard );
		canvas.addMouseListener( mouse );
		canvas.addMouseMotionListener( mouse );
		window.setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE );
		window.setResizable( false );
		window.add( canvas );
		window.pack();
		window.setVisible( true );
		canvas.requestFocus();
		canvas.createBufferStrategy( 2 );
		BufferStrategy buffer = canvas.getBufferStrategy();

		long last = System.currentTimeMillis();
		try
		{
			while ( !shutdown && window.isDisplayable() )
			{
				if ( next != null )
				{
					if ( current != null )
					{
						current.stop();
						current.unload();
					}
					current = controllers.get( next );
					next = null;
					current.load();
					current.start();
				}

				long now = System.currentTimeMillis();
				current.step( now - last );
				last = now;

				Graphics g = buffer.getDrawGraphics();
				current.draw( g );
				g.dispose();
				buffer.show();

				Thread.sleep( 5 );
			}
		}
		catch ( InterruptedException e )
		{
			Thread.currentThread().interrupt();
		}

		current.stop();
		current.unload();
		window.dispose();
	}
}
