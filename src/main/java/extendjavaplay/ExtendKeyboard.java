package extendjavaplay;

import java.awt.event.KeyEvent;

import javaPlay.Keyboard;

/*
 * 
 * Esta classe representa o teclado com teclas "pressionada e liberada": cada
 * tecla responde true uma unica vez, quando e solta depois de pressionada.
 * 
 */

public class ExtendKeyboard
{
	// #########################################
	// atributos
	private Keyboard keyboard = null;
	private boolean spacePressionada = false;
	private boolean enterPressionada = false;

	// #########################################
	// métodos
	public ExtendKeyboard( Keyboard keyboard )
	{
		this.keyboard = keyboard;
	}

	/**
	 * True only on the first call after the key goes up. The stored state changes on every call,
	 * so call this once per step: a second caller in the same step gets false.
	 */
	public boolean spacePresLib()
	{
		// The release is seen only if an earlier call saw the key down.
		boolean liberada = spacePressionada && !keyboard.keyDown( KeyEvent.VK_SPACE );
		spacePressionada = keyboard.keyDown( KeyEvent.VK_SPACE );
		return liberada;
	}

	public boolean enterPresLib()
	{
		boolean liberada = enterPressionada && !keyboard.keyDown( KeyEvent.VK_ENTER );
		enterPressionada = keyboard.keyDown( KeyEvent.VK_ENTER );
		return liberada;
	}
}
