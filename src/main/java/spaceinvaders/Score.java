/*
 * On-screen counter that starts at a given value, changes only through adicionarPontos and is
 * drawn as the message followed by the number at a fixed position; step does nothing, so the count
 * never changes over time on its own.
 */
package spaceinvaders;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javaPlay.GameObject;

/*
 * 
 * Esta classe representa a pontuacao do jogo.
 * 
 */

public class Score extends GameObject
{
	// #########################################
	//atributos
	// #########################################
	private int scoreCounter;
	private String mensagem;
	private Color cor;

	// #########################################
	//métodos
	// #########################################
	public Score(int valorInicialScore,	 int x, int y, String mensagem, Color cor) 
	{ 
		this.scoreCounter = valorInicialScore;
		this.x = x;
		this.y = y;
		this.mensagem = mensagem;		
		this.cor = cor;		
	}

	public int getScore() 	{ return this.scoreCounter; }

	public void adicionarPontos(int n) 	{ this.scoreCounter+=n; }

	public void step(long timeElapsed){}

	public void draw(Graphics g) 
	{
		g.setColor(cor);
		g.setFont(new Font("Arial", Font.BOLD, 18));		
	  	// The number is appended straight after the message, so "Pontos: " with 15 draws "Pontos:
	  	// 15".
	  	g.drawString(mensagem + this.scoreCounter, this.x, this.y);

	}
}
