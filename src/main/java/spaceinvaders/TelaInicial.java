/*
 * Start menu that finds which of three button areas the mouse is over, animates a highlight beside
 * that button, and on a click shows an instruction panel, starts the game phase or exits. load
 * builds the background, highlight animation, mouse wrapper and button rectangles; step polls them
 * every frame and sets the flags that draw uses to decide whether to paint the highlight and the
 * panel.
 */
package spaceinvaders;

import extendjavaplay.Botao;
import extendjavaplay.MouseClick;
import extendjavaplay.ObjetoAnimado;

import java.awt.Dimension;
import java.awt.Graphics;

import javaPlay.GameEngine;
import javaPlay.Sprite;

/*
 * 
 * Esta classe representa a tela inicial no jogo.
 * 
 */

public class TelaInicial extends Tela
{
	// #########################################
	// atributos
	private MouseClick mouse = null;
	private ObjetoAnimado animarOpcao = null;
	private boolean animarBotao = false;

	private boolean telaInstrucoesAtiva = false;
	private Sprite spriteInstrucao = null;
	private Botao botaoInstrucao, botaoPlay, botaoSair;

	// #########################################
	// métodos
	public void load()
	{
		super.spriteFundo = new Sprite( "imagens/telaInicial.png", 1, 800, 600 );

		this.animarOpcao = new ObjetoAnimado();
		Dimension dimensao = new Dimension( 154, 22 );
		animarOpcao.setDimensao( dimensao );
		animarOpcao.setSprite( new Sprite( "imagens/animacaoOpcoes.png", 7, dimensao.width, dimensao.height ) );
		animarOpcao.setFrames( 0, 6 );
		animarOpcao.setTempoTrocarFrame( 10 );

		this.mouse = new MouseClick( GameEngine.getInstance().getMouse() );

		// instrucao
		this.spriteInstrucao = new Sprite( "imagens/instrucoes.png", 1, 225, 116 );

		this.botaoInstrucao = new Botao( new Dimension( 166, 30 ) );
		this.botaoInstrucao.setPosicao( 81, 335 );

		this.botaoPlay = new Botao( new Dimension( 90, 30 ) );
		this.botaoPlay.setPosicao( 370, 410 );

		this.botaoSair = new Botao( new Dimension( 65, 30 ) );
		this.botaoSair.setPosicao( 595, 345 );
	}

	/**
	 * Buttons are tested in the order instructions, play, exit, so the first one hovered wins; 0
	 * means none.
	 */
	private int botaoSelecionado()
	{
		if ( this.botaoInstrucao.mouseSobre() )
			return 1;
		else if ( this.botaoPlay.mouseSobre() )
			return 2;
		else if ( this.botaoSair.mouseSobre() )
			return 3;

		return 0;
	}

	public void step( long time )
	{
		int botao = botaoSelecionado();

		if ( botao != 0 ) // mouse esta sobre algum botao
		{
			this.animarBotao = true;
			// The highlight animation only advances while the mouse is over a button, so it pauses
			// when the pointer leaves.
			this.animarOpcao.animar();

			switch ( botao )
			{
			case 1:
				this.animarOpcao.setPosicao( 85, 376 );
				break;
			case 2:
				this.animarOpcao.setPosicao( 339, 449 );
				break;
			case 3:
				this.animarOpcao.setPosicao( 554, 385 );
				break;
			}

			// Any click first hides the instruction panel; only button 1 turns it back on.
			if ( mouse.clicouDireito() )
			{
				telaInstrucoesAtiva = false;

				switch ( botao )
				{
				case 1:
					telaInstrucoesAtiva = true;
					break;
				case 2: // altera o estado do jogo para a fase
					GameEngine.getInstance().setNextGameStateController( Constante.ID_FASE );
					break;
				case 3: // fecha o jogo
					GameEngine.getInstance().requestShutdown();
					break;
				}
			}
		}
		else
		{
			this.animarBotao = false;

			// Leaving every button also hides the panel, so it stays visible only while the
			// pointer remains over a button.
			if ( telaInstrucoesAtiva ) 
				telaInstrucoesAtiva = false;
		}
	}

	/**
	 * Releases the background and highlight; the mouse wrapper, buttons and instruction sprite
	 * stay referenced.
	 */
	public void unload()
	{
		super.unload();
		this.animarOpcao = null;
	}

	public void draw( Graphics g )
	{
		super.draw( g );

		if ( this.animarBotao )
			this.animarOpcao.draw( g );

		if ( telaInstrucoesAtiva )
			this.spriteInstrucao.draw( g, 100, 400 );
	}
}
