/*
 * Drives the game's screens directly: each test calls load, start, step and draw itself and feeds
 * made-up key and mouse events into the listeners of the shared GameEngine singleton. It reads or
 * overwrites private fields by reflection to check positions, counts, score, and the engine's
 * pending screen and shutdown flag. Every step passes 5 ms. Colors are checked by drawing into an
 * 800x600 image and comparing one pixel with the top-left pixel of a file under imagens/.
 */
package spaceinvaders;

import static org.junit.Assert.*;

import java.awt.Canvas;
import java.awt.HeadlessException;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;

import javaPlay.GameEngine;
import javaPlay.GameStateController;
import javaPlay.Sprite;

/*
 * 
 * Esta classe representa os testes do jogo, jogado pelas suas telas, com
 * teclado e mouse alimentados como a janela faria.
 * 
 */

public class JogoTest
{
	private static final Canvas JANELA = new Canvas();
	/**
	 * The one instance every screen reaches through getInstance, so its keyboard, mouse and fields
	 * carry over from test to test.
	 */
	private static final GameEngine ENGINE = GameEngine.getInstance();

	@Before
	public void limparEngine() throws Exception
	{
		// Clears a pending screen or shutdown flag left by another test; pressed keys and the
		// mouse position are not reset, which is why the helpers always release what they press.
		definir( ENGINE, "next", null );
		definir( ENGINE, "shutdown", false );
	}

	// Main registra as telas; a tela inicial carrega suas imagens e se desenha
	@Test
	public void inicio() throws Exception
	{
		try
		{
			// Expects main to end in HeadlessException when the window is created, which needs a
			// headless run; by then the screens must already be registered.
			Main.main( null );
			fail( "sem tela, a janela nao abre" );
		}
		catch ( HeadlessException e ){}

		Map<?, ?> telas = (Map<?, ?>) campo( ENGINE, "controllers" );
		assertTrue( telas.get( Constante.ID_FASE ) instanceof Fase );
		assertEquals( Constante.ID_TELA_INICIAL, campo( ENGINE, "next" ) );

		GameStateController inicial = (GameStateController) telas.get( Constante.ID_TELA_INICIAL );
		inicial.load();
		assertEquals( cor( "telaInicial" ), desenhar( inicial ).getRGB( 400, 300 ) );
	}

	// Botoes da tela inicial, com o destaque animado e o clique direito
	@Test
	public void menuInicial() throws Exception
	{
		TelaInicial tela = new TelaInicial();
		tela.load();
		tela.start();

		clicarDireito( tela, 10, 10 ); // longe de todo botao: nada acontece
		assertFalse( (Boolean) campo( tela, "animarBotao" ) );
		assertFalse( (Boolean) campo( ENGINE, "shutdown" ) );

		clicarDireito( tela, 100, 345 );
		assertEquals( new Point( 85, 376 ), posicao( campo( tela, "animarOpcao" ) ) );
		assertEquals( cor( "instrucoes" ), desenhar( tela ).getRGB( 110, 410 ) );
		assertEquals( cor( "animacaoOpcoes" ), desenhar( tela ).getRGB( 90, 380 ) );

		clicarDireito( tela, 610, 355 );
		assertEquals( new Point( 554, 385 ), posicao( campo( tela, "animarOpcao" ) ) );
		// The shutdown flag stays set for the rest of this test, which steps the screen itself and
		// so is not stopped by it.
		assertTrue( (Boolean) campo( ENGINE, "shutdown" ) );

		clicarDireito( tela, 400, 420 );
		assertEquals( new Point( 339, 449 ), posicao( campo( tela, "animarOpcao" ) ) );
		assertEquals( Constante.ID_FASE, campo( ENGINE, "next" ) );
	}

	// A nave anda 1 px por passo ate seus limites; cada espaco solto da um tiro, removido em y = 50
	@Test
	public void voarEAtirar() throws Exception
	{
		Fase fase = novaFase();
		Nave nave = (Nave) campo( fase, "nave" );

		// The ship starts at x = 350 and moves 1 px per step, so two steps give 352; the next
		// checks show the limits 682 and 0.
		segurar( fase, KeyEvent.VK_RIGHT, 2 );
		assertEquals( 352, nave.x );
		nave.x = 681;
		segurar( fase, KeyEvent.VK_RIGHT, 3 );
		assertEquals( 682, nave.x );
		nave.x = 1;
		segurar( fase, KeyEvent.VK_LEFT, 3 );
		assertEquals( 0, nave.x );

		ControleObjeto tiros = (ControleObjeto) campo( fase, "tirosNave" );
		// Holding space fires nothing; the shot comes only from steps after the release, and two
		// of them leave exactly one shot.
		segurar( fase, KeyEvent.VK_SPACE, 3 );
		assertEquals( 0, tiros.size() );
		fase.step( 5 );
		fase.step( 5 );
		assertEquals( 1, tiros.size() );

		Objeto tiro = primeiro( tiros );
		assertEquals( 474, tiro.y );
		// The bound of 1000 steps ends the loop even if the shot is never removed; the kept
		// reference still shows the y it had when dropped.
		for ( int i = 0; i < 1000 && tiros.size() > 0; i++ )
			fase.step( 5 );
		assertEquals( 50, tiro.y );
	}

	// O tiro acerta um inimigo: os dois saem, a explosao dura sua animacao, +3 pontos
	@Test
	public void acertarInimigo() throws Exception
	{
		Fase fase = novaFase();
		ControleObjeto inimigos = (ControleObjeto) campo( fase, "inimigos" );
		ControleObjeto tiros = (ControleObjeto) campo( fase, "tirosNave" );
		ControleObjeto explosoes = (ControleObjeto) campo( fase, "explosoesInimigos" );

		apertar( fase, KeyEvent.VK_SPACE );
		Objeto tiro = primeiro( tiros );
		// Puts the first enemy 30 px above the shot so they collide in the next step.
		primeiro( inimigos ).setPosicao( tiro.x, tiro.y - 30 );
		fase.step( 5 );

		assertEquals( 3, inimigos.size() );
		assertEquals( 0, tiros.size() );
		assertEquals( 3, ( (Score) campo( fase, "pontuacao" ) ).getScore() );

		// The hit step plus 99 more keep the explosion; the 100th step after the hit removes it.
		for ( int i = 0; i < 99; i++ )
			fase.step( 5 );
		assertEquals( 1, explosoes.size() );
		fase.step( 5 );
		assertEquals( 0, explosoes.size() );
	}

	// Cada tiro inimigo que acerta a nave tira uma vida e a poe no inicio; sem vidas, "perdeu"
	@Test
	public void perderVidas() throws Exception
	{
		Fase fase = novaFase();
		Nave nave = (Nave) campo( fase, "nave" );
		ControleObjeto tiros = (ControleObjeto) campo( fase, "tirosInimigo" );
		ControleObjeto vidas = (ControleObjeto) campo( fase, "vidas" );

		for ( int vida = 4; vida >= 0; vida-- )
		{
			// Rate 1.0 forces enemy fire in this one step and 0.0 stops more; each hit must leave
			// vida lives and send the ship back to x = 350, so five hits take the lives from 5 to
			// 0.
			definir( fase, "taxaTirosInimigo", 1.0 );
			fase.step( 5 );
			definir( fase, "taxaTirosInimigo", 0.0 );
			Objeto tiro = primeiro( tiros );
			assertEquals( 115, tiro.y );

			nave.x = 100;
			tiro.setPosicao( nave.x, nave.y );
			fase.step( 5 );
			assertEquals( vida, vidas.size() );
			assertEquals( 350, nave.x );
		}

		assertEquals( Constante.ID_TELA_FINAL, campo( ENGINE, "next" ) );
		assertEquals( cor( "perdeu" ), desenhar( telaFinal() ).getRGB( 400, 300 ) );
	}

	// Sem inimigos, a proxima fase monta sua formacao e limpa os tiros; inimigos vao e voltam animados
	@Test
	public void fases() throws Exception
	{
		Fase fase = novaFase();
		ControleObjeto inimigos = (ControleObjeto) campo( fase, "inimigos" );
		assertEquals( 4, inimigos.size() );

		Objeto inimigo = primeiro( inimigos );
		// From x = 749 one step reaches 750 and two more bring it back to 749, so enemies turn at
		// 750; the frame changes in that first step.
		inimigo.x = 749;
		int frame = (Integer) campo( inimigo, "frameCorrente" );
		fase.step( 5 );
		assertEquals( 750, inimigo.x );
		assertNotEquals( frame, campo( inimigo, "frameCorrente" ) );
		fase.step( 5 );
		fase.step( 5 );
		assertEquals( 749, inimigo.x );

		for ( int formacao : new int[] { 9, 21, 36 } )
		{
			// Fires first so a ship shot exists; with the enemies cleared, the next step must
			// build the next formation and remove that shot.
			apertar( fase, KeyEvent.VK_SPACE );
			inimigos.clear();
			fase.step( 5 );
			assertEquals( formacao, inimigos.size() );
			assertEquals( 0, ( (ControleObjeto) campo( fase, "tirosNave" ) ).size() );
		}
		assertTrue( (Boolean) campo( fase, "existeChefao" ) );
	}

	// O chefao atira, muda aos 15 e 30 tiros, vale 10 pontos por tiro e aos 80 da "ganhou"
	@Test
	public void chefao() throws Exception
	{
		Fase fase = novaFase();
		// Skips to phase 3 and empties it so the step moves on to the boss; the second clear
		// leaves only the boss.
		definir( fase, "numFase", 3 );
		ControleObjeto inimigos = (ControleObjeto) campo( fase, "inimigos" );
		inimigos.clear();
		fase.step( 5 );
		inimigos.clear();
		Chefao chefao = (Chefao) campo( fase, "chefao" );

		ControleObjeto tirosInimigo = (ControleObjeto) campo( fase, "tirosInimigo" );
		tirosInimigo.clear();
		definir( fase, "taxaTirosInimigo", 1.0 );
		// x is read before the step; the boss's first shot must start 35 px right of it and 50 px
		// below the boss's y.
		int x = chefao.x;
		fase.step( 5 );
		assertEquals( new Point( x + 35, chefao.y + 50 ), posicao( primeiro( tirosInimigo ) ) );
		definir( fase, "taxaTirosInimigo", 0.0 );

		for ( int tiro = 1; tiro <= 80; tiro++ )
		{
			apertar( fase, KeyEvent.VK_SPACE );
			// Each ship shot is placed 30 px below the boss's top-left corner so it hits in that
			// step; 80 hits at 10 points give 800.
			primeiro( (ControleObjeto) campo( fase, "tirosNave" ) ).setPosicao( chefao.x, chefao.y + 30 );
			fase.step( 5 );

			if ( tiro == 15 )
			{
				assertEquals( 5, campo( chefao, "frameCorrente" ) );
				assertEquals( 0.002, (Double) campo( fase, "taxaTirosInimigo" ), 1e-9 );
			}
			if ( tiro == 30 )
				assertEquals( 10, campo( chefao, "frameCorrente" ) );
		}

		assertEquals( 800, ( (Score) campo( fase, "pontuacao" ) ).getScore() );
		assertEquals( Constante.ID_TELA_FINAL, campo( ENGINE, "next" ) );
		assertEquals( cor( "ganhou" ), desenhar( telaFinal() ).getRGB( 400, 300 ) );
	}

	// Enter solto na tela final fecha o jogo
	@Test
	public void telaFinalFecha() throws Exception
	{
		TelaFinal tela = new TelaFinal( new Sprite( "imagens/ganhou.png", 1, 800, 600 ) );
		tela.load();
		tela.start();

		tecla( KeyEvent.VK_ENTER, true );
		tela.step( 5 );
		assertFalse( (Boolean) campo( ENGINE, "shutdown" ) );
		tecla( KeyEvent.VK_ENTER, false );
		tela.step( 5 );
		assertTrue( (Boolean) campo( ENGINE, "shutdown" ) );
	}

	// #########################################
	// auxiliares

	// Fase carregada, primeira formacao montada, sem tiros inimigos ao acaso
	private static Fase novaFase() throws Exception
	{
		Fase fase = new Fase();
		fase.load();
		fase.start();
		// One step builds the first formation; random enemy fire is then turned off and any enemy
		// shot from that step removed.
		fase.step( 5 );
		definir( fase, "taxaTirosInimigo", 0.0 );
		( (ControleObjeto) campo( fase, "tirosInimigo" ) ).clear();
		return fase;
	}

	private static TelaFinal telaFinal() throws Exception
	{
		return (TelaFinal) ( (Map<?, ?>) campo( ENGINE, "controllers" ) ).get( Constante.ID_TELA_FINAL );
	}

	private static void tecla( int codigo, boolean pressionada )
	{
		// Calls the engine's keyboard listener directly instead of going through the AWT event
		// queue, so the key state changes before the next step.
		KeyEvent e = new KeyEvent( JANELA, pressionada ? KeyEvent.KEY_PRESSED : KeyEvent.KEY_RELEASED, 0, 0, codigo, KeyEvent.CHAR_UNDEFINED );
		if ( pressionada )
			ENGINE.getKeyboard().keyPressed( e );
		else
			ENGINE.getKeyboard().keyReleased( e );
	}

	private static void segurar( GameStateController tela, int codigo, int passos )
	{
		tecla( codigo, true );
		for ( int i = 0; i < passos; i++ )
			tela.step( 5 );
		// The release comes after the last step, so a screen only notices it on its next step.
		tecla( codigo, false );
	}

	private static void apertar( GameStateController tela, int codigo )
	{
		segurar( tela, codigo, 1 );
		// This extra step is where release-driven actions, such as a shot, take place.
		tela.step( 5 );
	}

	private static void clicarDireito( GameStateController tela, int x, int y ) throws Exception
	{
		// Moves and steps first so the button under the cursor is known before the press; BUTTON3
		// is the right button.
		ENGINE.getMouse().mouseMoved( new MouseEvent( JANELA, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false ) );
		tela.step( 5 );
		ENGINE.getMouse().mousePressed( new MouseEvent( JANELA, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false, MouseEvent.BUTTON3 ) );
		tela.step( 5 );
		assertNull( "o clique vale quando o botao e solto", campo( ENGINE, "next" ) );
		ENGINE.getMouse().mouseReleased( new MouseEvent( JANELA, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false, MouseEvent.BUTTON3 ) );
		tela.step( 5 );
	}

	// O primeiro objeto da lista, que volta ao fim dela
	private static Objeto primeiro( ControleObjeto lista )
	{
		// Rotates the list: the first object goes to the end, so the count is unchanged but the
		// order shifts.
		Objeto obj = lista.remover();
		lista.adicionar( obj );
		return obj;
	}

	private static Point posicao( Object obj )
	{
		javaPlay.GameObject objeto = (javaPlay.GameObject) obj;
		return new Point( objeto.x, objeto.y );
	}

	private static BufferedImage desenhar( GameStateController tela )
	{
		BufferedImage imagem = new BufferedImage( 800, 600, BufferedImage.TYPE_INT_RGB );
		tela.draw( imagem.getGraphics() );
		return imagem;
	}

	private static int cor( String imagem ) throws Exception
	{
		return ImageIO.read( new File( "imagens/" + imagem + ".png" ) ).getRGB( 0, 0 );
	}

	static Object campo( Object obj, String nome ) throws Exception
	{
		return acessar( obj.getClass(), nome ).get( obj );
	}

	static void definir( Object obj, String nome, Object valor ) throws Exception
	{
		acessar( obj.getClass(), nome ).set( obj, valor );
	}

	private static Field acessar( Class<?> classe, String nome )
	{
		// Walks from the object's class up through its superclasses and returns the first declared
		// match, so frameCorrente in ObjetoAnimado is found from a subclass; a name no class
		// declares ends in NullPointerException once the walk passes Object.
		for ( ;; classe = classe.getSuperclass() )
		{
			try
			{
				Field campo = classe.getDeclaredField( nome );
				campo.setAccessible( true );
				return campo;
			}
			catch ( NoSuchFieldException e ){}
		}
	}
}
