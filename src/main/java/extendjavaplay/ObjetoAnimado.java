package extendjavaplay;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

import javaPlay.GameObject;
import javaPlay.Sprite;

/*
 * 
 * Esta classe representa um objeto animado: um sprite cujos frames trocam a
 * cada tempoTrocarFrame chamadas de animar().
 * 
 */

public class ObjetoAnimado extends GameObject
{
	// #########################################
	// atributos
	protected Sprite sprite = null;
	/**
	 * getDimensao returns this same object, so changes made through it resize the collision
	 * rectangle.
	 */
	protected Dimension dimensao = null;
	protected int frameCorrente = 0;
	protected int frameFinal = 0;

	private int frameInicial = 0;
	private int tempoTrocarFrame = 0;
	private int contador = 0;

	// #########################################
	// métodos
	public void setSprite( Sprite sprite )
	{
		this.sprite = sprite;
	}

	// Guarda uma copia: quem a passou pode altera-la depois
	public void setDimensao( Dimension dimensao )
	{
		this.dimensao = new Dimension( dimensao );
	}

	public Dimension getDimensao()
	{
		return this.dimensao;
	}

	/**
	 * Shows the start frame at once. The counter is not reset, so the first change may come sooner
	 * than tempoTrocarFrame calls.
	 */
	public void setFrames( int inicial, int fim )
	{
		this.frameInicial = inicial;
		this.frameFinal = fim;
		this.frameCorrente = inicial;
	}

	public void setPosicao( Point ponto )
	{
		setPosicao( ponto.x, ponto.y );
	}

	public void setPosicao( int x, int y )
	{
		this.x = x;
		this.y = y;
	}

	public void setTempoTrocarFrame( int tempo )
	{
		this.tempoTrocarFrame = tempo;
	}

	// Avanca um frame a cada tempoTrocarFrame chamadas; apos o frameFinal volta ao inicial
	public void animar()
	{
		// A time of 0 or 1 changes the frame on every call. Example: frames 2..4, time 2 shows 2,
		// 3, 3, 4, 4, 2.
		if ( ++contador >= tempoTrocarFrame )
		{
			contador = 0;
			frameCorrente = ( frameCorrente < frameFinal ) ? frameCorrente + 1 : frameInicial;
		}
	}

	/**
	 * The animation moves only through animar, never through the engine step.
	 */
	public void step( long timeElapsed ){}

	public void draw( Graphics g )
	{
		// The frame is set again on every draw, so the sprite need not keep it between draws.
		// setSprite must have been called.
		sprite.setCurrentFrame( frameCorrente );
		sprite.draw( g, x, y );
	}
}
