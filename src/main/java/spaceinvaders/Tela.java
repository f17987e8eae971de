/*
 * Base screen controller that draws a full background sprite and gives subclasses a keyboard
 * wrapper created in load; step and the other lifecycle hooks do nothing here.
 */
package spaceinvaders;

import extendjavaplay.ExtendKeyboard;

import java.awt.Graphics;

import javaPlay.GameEngine;
import javaPlay.GameStateController;
import javaPlay.Sprite;

/*
 * 
 * Esta classe representa uma tela no jogo.
 * 
 */

public class Tela implements GameStateController
{
	// #########################################
	// atributos
	protected Sprite spriteFundo = null;
	/**
	 * Static, so every Tela subclass reads the wrapper made by the most recent load call.
	 */
	protected static ExtendKeyboard keyboard = null;

	// #########################################
	// métodos
	public void load()
	{
		keyboard = new ExtendKeyboard( GameEngine.getInstance().getKeyboard() );
	}

	public void unload()
	{
		spriteFundo = null;
	}

	public void start(){}

	public void step( long timeElapsed ){}
	
	public void draw( Graphics g )
	{
		this.spriteFundo.draw( g, 0, 0 );
	}

	public void stop(){}
}
