package spaceinvaders;

import extendjavaplay.Colisao;
import extendjavaplay.ExtendKeyboard;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;

import javaPlay.GameEngine;
import javaPlay.GameStateController;
import javaPlay.Sprite;

/*
 * 
 * Esta classe representa a fase do jogo.
 * 
 */

public class Fase implements GameStateController
{
	// #########################################
	// atributos
	private Nave nave = null;

	private Sprite fundo = null;

	private Sprite spriteTiroNave = null;
	private Dimension dimenTiroNave = null;
	private int numFramesTiroNave = 7;

	private Sprite spriteTiroInimigo = null;
	private Dimension dimenTiroInimigo = null;
	private int numFramesTiroInimigo = 7;

	private Score pontuacao = null;

	private ControleObjeto inimigos = null;
	private ControleObjeto tirosInimigo = null;
	private ControleObjeto tirosNave = null;
	private ControleObjeto vidas = null;
	private ControleObjeto explosoesInimigos = null;

	/**
	 * Number of life icons built in load; losing the last one shows the "perdeu" screen.
	 */
	private int NUM_MAX_VIDAS = 5;

	private ExtendKeyboard keyboard = null;

	private int numFase = 0;
	/**
	 * draw shows chefao only when numFase equals this, and chefao is created in phase 4, so this
	 * must stay 4.
	 */
	private int NUM_MAX_FASES = 4;

	private int numTirosSofridosChefao = 0;
	private boolean existeChefao = false;
	/**
	 * Chance per step that an enemy shot spawns; 0.003 gives about 3 shots per 1000 steps.
	 */
	private double taxaTirosInimigo = 0;

	private Chefao chefao = null;

	// #########################################
	// métodos

	// Carrega todas as variaveis
	public void load() 
	{
		pontuacao = new Score( 0, 15, 60, "Pontos: ", Color.red );

		inimigos = new ControleObjeto();
		explosoesInimigos = new ControleObjeto();
		tirosInimigo = new ControleObjeto();
		tirosNave = new ControleObjeto();
		vidas = new ControleObjeto();

		nave = new Nave();

		fundo = new Sprite( "imagens/fundo.png", 1, 800, 600 );

		keyboard = new ExtendKeyboard( GameEngine.getInstance().getKeyboard() );

		Dimension dimensao = new Dimension( 98, 72 );

		nave.setSprite( new Sprite( "imagens/nave.png", 3, dimensao.width, dimensao.height ) );
		nave.setDimensao( dimensao );
		nave.setFrames( 0, 2 );
		nave.setPosicao( new Point( 400, 480 ) );
		nave.setTempoTrocarFrame( 10 );

		// montagem das vidas
		int x = 740;

		Sprite spriteVida = new Sprite( "imagens/nave_vida.png", 1, 40, 29 );
		dimensao.setSize( 40, 29 );

		// Icons go right to left, 40 pixels apart: x = 740, 700, 660, 620, 580.
		for ( int i = 0; i < NUM_MAX_VIDAS; i++ )
		{
			Objeto obj = new Objeto();

			obj.setSprite( spriteVida.clone() );
			obj.setDimensao( dimensao );
			obj.setFrames( 0, 0 );
			obj.setPosicao( x, 10 );
			obj.setTempoTrocarFrame( 10 );

			vidas.adicionar( obj );

			x -= obj.getDimensao().width;
		}

		// tiros da nave
		dimenTiroNave = new Dimension( 22, 22 );
		spriteTiroNave = new Sprite( "imagens/tiroNave.png", numFramesTiroNave, dimenTiroNave.width, dimenTiroNave.height );

		// tiros inimigos
		dimenTiroInimigo = new Dimension( 22, 22 );
		spriteTiroInimigo = new Sprite( "imagens/tiroInimigo.png", numFramesTiroInimigo, dimenTiroInimigo.width, dimenTiroInimigo.height );

	}

	// Liberando espaço da memória
	public void unload() 
	{
		nave = null;
		fundo = null;

		inimigos = null;
		tirosInimigo = null;
		tirosNave = null;
		vidas = null;

		keyboard = null;
		chefao = null;
		pontuacao = null;
	}

	// Setando os pontos da nave
	public void start() 
	{
		// Only resets the ship; load has already built every object, and this overrides the (400,
		// 480) set there.
		posInicialNave();
	}

	// Posiciona a nave no seu ponto inicial (x = 350, y = 490).
	private void posInicialNave()
	{
		// The ship moves only along x; with width 98 its x stays within 0 to 682 (780 - 98).
		nave.setPosicao( new Point( 350, 490 ) );
		nave.setLimitesMovimento( new Point( 0, 100 ), new Point( 780, 490 ) );
	}

	public void step( long timeElapsed )
	{
		// Chama estadoFase(): caso nao exista mais inimigos, adicionamos outros
		// equivalendo a fase do jogo.
		estadoFase();
		// estadoFase runs first so an emptied field gets its next wave before anything steps or
		// collides.
		nave.step( timeElapsed );

		// Limpezas em cada atualizacao de tela:
		inimigos.step( timeElapsed );
		// Ship shots are dropped at y = 50 and enemy shots at y = 550.
		tirosNave.step( timeElapsed, 50 );
		tirosInimigo.step( timeElapsed, 550 );
		explosoesInimigos.step( timeElapsed );

		// Caso as explosoes terminaram nao sao mais necessarios como gerenciar
		// a animacao.
		explosoesFinalizadas();

		// Funcoes responsaveis por adicionar tiros uns aos outros.
		adicionarTiroNave();
		adicionarTiroInimigo();

		// = Receber tiros ou numero de tiros recebidos.

		/* Atualizacao de pontuacao +3 pontos quando um inimigo e atingido pela nave */
		if ( inimigoRecebeuTiroDaNave() )
			pontuacao.adicionarPontos( 3 );

		/* Atualizacao de vidas */
		if ( destruiuNave() && vidas.size() > 0 )
		{
			// Removes the first icon added, the one at x = 740, and sends the ship back to its
			// start.
			vidas.remover();
			posInicialNave();
		}

		/* Verificar se perdi: tela final com a logo "perdeu" */
		if ( vidas.size() == 0 )
			telaFinal( new Sprite( "imagens/perdeu.png", 1, 800, 600 ) );

		// Estado da fase do chefao: caso exista, atualize sua posicao.
		if ( existeChefao )
		{
			// The boss is stepped and hit-tested only while existeChefao; hits count up by one, so
			// the win at exactly 80 is reached.
			chefao.step( timeElapsed );

			/* Receber tiro da nave. Caso receba: incremente pontuacao */
			if ( chefaoRecebeuTiroDaNave() )
				pontuacao.adicionarPontos( 10 );

			/* Condicao de vitoria: receber 80 tiros da nave. */
			if ( numTirosSofridosChefao == 80 )
				telaFinal( new Sprite( "imagens/ganhou.png", 1, 800, 600 ) ); // vitoria
		}

	}

	// Adiciona e ativa a tela final (estado 2) com a imagem recebida
	private void telaFinal( Sprite sprite )
	{
		// Registers a new TelaFinal with the given image on each call and switches to it.
		GameEngine.getInstance().addGameStateController( Constante.ID_TELA_FINAL, new TelaFinal( sprite ) );
		GameEngine.getInstance().setNextGameStateController( Constante.ID_TELA_FINAL );
	}

	// Responsavel por desenhar o fundo, a nave, os inimigos, os tiros trocados
	// entre os inimigos e nave e seu proprios, as vidas, a pontuacao, as
	// explosões enquanto durarem, o numero de vidas e o chefao ( chefao em
	// cena )
	public void draw( Graphics g ) 						
	{
		fundo.draw( g, 0, 0 );

		nave.draw( g );
		inimigos.draw( g );
		tirosInimigo.draw( g );
		tirosNave.draw( g );
		vidas.draw( g );
		pontuacao.draw( g );
		explosoesInimigos.draw( g );

		// This guard keeps chefao, which is null before phase 4, from being drawn.
		if ( numFase == NUM_MAX_FASES )
			chefao.draw( g );

		g.setColor( Color.gray );
		g.setFont( new Font( "Arial", Font.BOLD, 18 ) );
		g.drawString( "Vidas: ", 530, 60 );
	}

	// Caso as explosoes terminaram nao sao mais necessarios como gerenciar a
	// animacao.
	private void explosoesFinalizadas() 
	{
		// Checks only one explosion per step by rotating the list, so a finished one can linger
		// for up to size() steps.
		if ( explosoesInimigos.size() > 0 )
		{
			Explosao ex = (Explosao) explosoesInimigos.remover();

			if ( !ex.terminouExplosao() )
				explosoesInimigos.adicionar( ex );
		}
	}

	public void stop() 
	{
	}

	// Adiciona o tiro do inimigo que surgira a partir de um random e da taxa tiros inimigos
	public void adicionarTiroInimigo() 
	{
		// Only the enemy at the head of the list fires, then moves to the back, so shooters take
		// turns in list order. With no enemies and no boss, the shot is discarded.
		if ( Math.random() < taxaTirosInimigo )
		{
			TiroInimigo tiro = new TiroInimigo();

			tiro.setFrames( 0, numFramesTiroInimigo - 1 );
			tiro.setDimensao( dimenTiroInimigo );
			tiro.setSprite( spriteTiroInimigo.clone() );
			tiro.setTempoTrocarFrame( 10 );
			tiro.setLimitesMovimento( new Point( 0, 0 ), new Point( 0, 754 ) );

			if ( inimigos.size() > 0 )
			{
				Objeto obj = inimigos.remover();

				// Posicao do tiro ser igual a posicao do inimigo
				tiro.setPosicao( new Point( obj.x + 10, obj.y + 15 ) );

				tirosInimigo.adicionar( tiro );

				inimigos.adicionar( obj );
			}
			else if ( existeChefao )
			{
				// The boss fires only after all regular enemies are gone.
				tiro.setPosicao( new Point( chefao.x + 35, chefao.y + 50 ) );

				tirosInimigo.adicionar( tiro );
			}
		}
	}

	// Ao se pressionar tecla spaçe adiciona um tiro
	public void adicionarTiroNave() 
	{
		if ( keyboard.spacePresLib() )
		{
			TiroNave tiro = new TiroNave();

			tiro.setDimensao( dimenTiroNave );
			tiro.setSprite( spriteTiroNave.clone() );

			// The shot spawns 38 px right of and 15 px above the ship. Its upward limit is y = 0,
			// but ControleObjeto drops it at y = 50.
			Point p = new Point( nave.x + 38, nave.y - 15 );
			tiro.setPosicao( p );

			tiro.setFrames( 0, numFramesTiroNave - 1 );
			tiro.setLimitesMovimento( new Point( p ), new Point( 0, 0 ) );

			tirosNave.adicionar( tiro );
		}
	}

	// Responsavel pela remocao de vida quando acerta a nave
	private boolean destruiuNave() 
	{
		// Tests one enemy shot per step; a shot that hits is consumed, and the rest rotate back.
		if ( tirosInimigo.size() > 0 )
		{
			Objeto tiro = tirosInimigo.remover();

			if ( Colisao.colidiu( tiro, nave ) )
				return true;

			tirosInimigo.adicionar( tiro );
		}

		return false;
	}

	/*
	 * Caso ocorra uma colisao do tiro da nave com o da chefao, este sofre
	 * dados correspondentes a quantidade de tiros sofridos, para que seja
	 * permitido a atualizacao de frames. Caso contrario e readicionado a lista
	 * de tiros da nave.
	 */
	
	// Responsavel por acertar o chefao em um momento
	private boolean chefaoRecebeuTiroDaNave() 
	{
		if ( tirosNave.size() > 0 )
		{
			Objeto tiroNave = tirosNave.remover();

			if ( Colisao.colidiu( chefao, tiroNave ) )
			{
				// At 15 hits the boss fire rate rises by 0.002 (0.006 to 0.008) and its frames
				// change; at 30 they change again.
				switch ( ++numTirosSofridosChefao )
				{
				case 15:
					taxaTirosInimigo += 0.002;
					chefao.setFrames( 5, 9 );
					break;
				case 30:
					chefao.setFrames( 10, 14 );
					break;
				}
				return true;
			}
			else
				tirosNave.adicionar( tiroNave );
		}

		return false;
	}

	// Responsavel por acertar os inimigos
	private boolean inimigoRecebeuTiroDaNave() 
	{
		// Takes one ship shot per step and tests it against every enemy; on a hit, neither the
		// shot nor the enemy is put back.
		if ( inimigos.size() > 0 && tirosNave.size() > 0 )
		{
			Objeto tiroNav = tirosNave.remover();

			for ( int numInimigos = inimigos.size(); numInimigos > 0; numInimigos-- )
			{
				Objeto inimi = inimigos.remover();

				if ( Colisao.colidiu( inimi, tiroNav ) )
				{
					Explosao expl = new Explosao();
					Dimension d = new Dimension( 128, 128 );
					expl.setSprite( new Sprite( "imagens/explosao.png", 5, d.width, d.height ) );
					expl.setDimensao( d );
					expl.setFrames( 0, 5 );
					expl.setPosicao( new Point( inimi.x - 30, inimi.y - 40 ) );
					expl.setTempoTrocarFrame( 20 );

					explosoesInimigos.adicionar( expl );

					return true;
				}

				inimigos.adicionar( inimi );
			}

			tirosNave.adicionar( tiroNav );
		}

		return false;
	}

	/*
	 * Adiciona inimigos na tela de acordo com a fase atual do jogo. Mantém os
	 * tiros, caso um inimigo nao seja destruido e a fase continua, os tiros nao
	 * sao removidos. Se uma explosao ja comecou e a fase continua, ela nao e
	 * removida.
	 */
	
	// Adiciona fase de acordo com seu numero
	private void estadoFase() 
	{
		// existeChefao is never cleared, so after phase 4 no new wave is built and numFase stops
		// at 4.
		if ( inimigos.size() == 0 && !existeChefao )
		{
			// Limpando
			tirosInimigo.clear();
			tirosNave.clear();
			explosoesInimigos.clear();

			// Adicionando
			Inimigo ini = new Inimigo();

			ini.setPosicao( new Point( 0, 0 ) );

			Dimension d = new Dimension( 42, 42 );

			ini.setDimensao( d );
			ini.setFrames( 0, 4 );
			ini.setSprite( new Sprite( "imagens/inimigo.png", 5, d.width, d.height ) );
			// Enemies sweep x between 0 and 750.
			ini.setLimitesMovimento( new Point( 0, 0 ), new Point( 750, 0 ) );

			switch ( ++numFase )
			{
			case 1:
				taxaTirosInimigo = 0.003;
				faseUM( ini, 4 );
				break;
			case 2:
				taxaTirosInimigo = 0.005;
				faseDOIS( ini, 5 );
				break;
			case 3:
				taxaTirosInimigo = 0.004;
				faseTRES( ini, 8 );
				break;
			case 4:
				taxaTirosInimigo = 0.006;
				faseQUATRO( ini, 4, 9 );
				break;
			}
		}
	}

	// Montagem de linha por linhas dos nosso inimigos
	private void matrizLinhaInimigos( int colunas, int x, int y, Inimigo ini ) 
	{
		// Columns are width + 10 apart; phase 1 gives x = 200, 252, 304, 356.
		for ( int j = 0; j < colunas; j++ )
		{
			inimigos.adicionar( ini.clone( new Point( x, y ) ) );

			x += ini.getDimensao().width + 10;
		}
	}

	// Responsavel pela montagem das matrizes de inimigos
	private void matrizInimigos( int linhas, int colunas, int xInicial, int yInicial, int incrY, Inimigo ini ) 
	{
		int y = yInicial;

		for ( int i = 0; i < linhas; i++ )
		{
			matrizLinhaInimigos( colunas, xInicial, y, ini );

			y += incrY;
		}
	}

	// Formação da primeira fase, só os inimigos com seus respectivos parametros
	private void faseUM( Inimigo ini, int numInimigos ) 
	{
		matrizLinhaInimigos( numInimigos, 200, 100, ini );
	}

	// Formação da segunda fase, inimigos com seus respectivos parametros
	private void faseDOIS( Inimigo ini, int numInimigos ) 
	{
		matrizLinhaInimigos( numInimigos, 200, 100, ini );
		// Each extra row has one enemy fewer and shifts right, staggering the formation.
		matrizLinhaInimigos( numInimigos - 1, 225, 150, ini );
	}

	// Formação da terceira fase, inimigos com seus respectivos parametros
	private void faseTRES( Inimigo ini, int numInimigos ) 
	{
		matrizLinhaInimigos( numInimigos, 200, 100, ini );
		matrizLinhaInimigos( numInimigos - 1, 230, 150, ini );
		matrizLinhaInimigos( numInimigos - 2, 260, 200, ini );
	}

	// Formação da quarta fase, inimigos com seus respectivos parametros juntamente com o chefao
	private void faseQUATRO( Inimigo ini, int numLinhas, int numColunas ) 
	{
		chefao = new Chefao();
		Dimension d = new Dimension( 84, 65 );
		chefao.setDimensao( d );
		chefao.setSprite( new Sprite( "imagens/chefao.png", 15, d.width, d.height ) );
		chefao.setFrames( 0, 4 );
		chefao.setPosicao( new Point( 360, 25 ) );
		existeChefao = true;

		// Rows are spaced by the enemy height (42), so they touch: 4 rows of 9 at y = 100, 142,
		// 184, 226.
		matrizInimigos( numLinhas, numColunas, 150, 100, ini.getDimensao().height, ini );
	}

}
