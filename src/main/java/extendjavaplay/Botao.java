package extendjavaplay;

import java.awt.Dimension;
import java.awt.Rectangle;

import javaPlay.GameEngine;

/*
 * 
 * Esta classe representa um botao da tela: um retangulo que sabe se o mouse
 * esta sobre ele.
 * 
 */

public class Botao
{
	/**
	 * Covers the button's on-screen area; it starts at 0,0 until setPosicao is called.
	 */
	private Rectangle retangulo = null;

	public Botao( Dimension dimensao )
	{
		this.retangulo = new Rectangle( dimensao );
	}

	public void setPosicao( int x, int y )
	{
		this.retangulo.setLocation( x, y );
	}

	public boolean mouseSobre()
	{
		// Reads the shared engine mouse. The right and bottom edges are outside the rectangle, so
		// a pointer at x + width does not count.
		return this.retangulo.contains( GameEngine.getInstance().getMouse().getPosition() );
	}
}
