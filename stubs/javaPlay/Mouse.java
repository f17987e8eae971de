/*
 * 
 * Stand-in for the javaPlay engine, which no registry serves.
 * Esta classe representa o mouse, ouvindo a janela do jogo.
 * 
 */

package javaPlay;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class Mouse extends MouseAdapter
{
	private volatile Point position = new Point( -1, -1 );
	private volatile boolean rightButtonDown = false;

	public Point getPosition()
	{
		return position;
	}

	public boolean isRightButtonDown()
	{
		return rightButtonDown;
	}

	public void mouseMoved( MouseEvent e )
	{
		position = e.getPoint();
	}

	public void mouseDragged( MouseEvent e )
	{
		position = e.getPoint();
	}

	public void mousePressed( MouseEvent e )
	{
		if ( e.getButton() == MouseEvent.BUTTON3 )
			rightButtonDown = true;
	}

	public void mouseReleased( MouseEvent e )
	{
		if ( e.getButton() == MouseEvent.BUTTON3 )
			rightButtonDown = false;
	}
}
