/*
 * 
 * Stand-in for the javaPlay engine, which no registry serves.
 * Esta classe representa uma imagem com seus quadros lado a lado.
 * 
 */

package javaPlay;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

public class Sprite implements Cloneable
{
	private BufferedImage image;
	private int numFrames, width, height;
	private int currentFrame = 0;

	public Sprite( String file, int numFrames, int width, int height )
	{
		try
		{
			this.image = ImageIO.read( new File( file ) );
		}
		catch ( IOException e )
		{
			throw new UncheckedIOException( file, e );
		}
		this.numFrames = numFrames;
		this.width = width;
		this.height = height;
	}

	public void setCurrentFrame( int frame )
	{
		this.currentFrame = frame;
	}

	// A frame past the image's end draws nothing
	public void draw( Graphics g, int x, int y )
	{
		if ( currentFrame < numFrames )
			g.drawImage( image, x, y, x + width, y + height, currentFrame * width, 0, ( currentFrame + 1 ) * width, height, null );
	}

	public Sprite clone()
	{
		try
		{
			return (Sprite) super.clone();
		}
		catch ( CloneNotSupportedException e )
		{
			throw new AssertionError( e );
		}
	}
}
