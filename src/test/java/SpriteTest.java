/*
 * Tests Sprite's behaviour through Ship, a minimal subclass that only counts its setup() calls.
 * Tests draw onto a fresh 20x20 RGB canvas through g and then check pixel colours, or inspect the
 * sprite's allImages and allSounds maps. Tests that check printed text call captureOut first,
 * which sends System.out into a byte buffer. restoreOut puts the saved stream back after every
 * test, and printed turns the buffer into text with "\n" line endings.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;

public class SpriteTest
{
   /**
    * getRGB on the opaque canvas reports alpha as 0xff, as Color.RED.getRGB() does, so the two
    * ints compare directly.
    */
   static final int RED = Color.RED.getRGB();

   //a game's own sprite, counting its setup() calls
   static class Ship extends Sprite
   {
      /**
       * The first test expects 1 after the no-argument constructor and 0 after any other
       * constructor.
       */
      int setups;

      Ship()
      {
      }

      Ship(int x, int y, int width, int height)
      {
         super(x, y, width, height);
      }

      Ship(int x, int y, int width, int height, String sourceLocation)
      {
         super(x, y, width, height, sourceLocation);
      }

      public void setup()
      {
         setups++;
      }
   }

   /**
    * Saved when the test object is built, before any captureOut, so restoreOut always gets the
    * console stream back.
    */
   final PrintStream realOut = System.out;
   final ByteArrayOutputStream out = new ByteArrayOutputStream();
   /**
    * A new canvas starts with every pixel zero (black), so a sprite that draws nothing leaves
    * black behind.
    */
   final BufferedImage canvas = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
   final Graphics g = canvas.getGraphics();

   String printed()
   {
      // With this replacement, expected strings can use "\n" on every platform.
      return out.toString().replace(System.lineSeparator(), "\n");
   }

   void captureOut()
   {
      // With auto-flush on, each println reaches the buffer before printed reads it.
      System.setOut(new PrintStream(out, true));
   }

   @After
   public void restoreOut()
   {
      System.setOut(realOut);
   }

   //red inside x..x+width-1, y..y+height-1 and nowhere around it
   void assertDrawnAt(int x, int y, int width, int height)
   {
      // Checks the two opposite corners and the pixels just outside them; for (5,5,10,10) that is
      // red at (5,5) and (14,14) but not at (4,4) or (15,15). x and y must be at least 1, or the
      // outside pixel lookup leaves the image.
      assertEquals(RED, canvas.getRGB(x, y));
      assertEquals(RED, canvas.getRGB(x + width - 1, y + height - 1));
      assertNotEquals(RED, canvas.getRGB(x - 1, y - 1));
      assertNotEquals(RED, canvas.getRGB(x + width, y + height));
   }

   @Test
   public void placesSizesAndRunsSetupFromTheNoArgumentConstructorOnly()
   {
      assertEquals(1, new Ship().setups);

      Ship ship = new Ship(1, 2, 3, 4);
      assertEquals(0, ship.setups);
      assertEquals(1, ship.x);
      assertEquals(2, ship.y);
      assertEquals(3, ship.width);
      assertEquals(4, ship.height);

      ship.setupSprite(5, 6, 7, 8);
      assertEquals(5, ship.x);
      assertEquals(6, ship.y);
      assertEquals(7, ship.width);
      assertEquals(8, ship.height);
   }

   @Test
   public void drawImageLoadsCachesAndScalesToTheRectangle()
   {
      Ship ship = new Ship(5, 5, 10, 10);
      ship.drawImage(g);
      // The mask drops the alpha byte, leaving black (zero) because no picture was drawn.
      assertEquals(0, canvas.getRGB(5, 5) & 0xffffff);

      ship.drawImage(g, "/red.png");
      assertDrawnAt(5, 5, 10, 10);
      assertTrue(ship.allImages.containsKey("/red.png"));
   }

   @Test
   public void eachLoaderCachesThePictureThatDrawImageDraws()
   {
      Ship byConstructor = new Ship(2, 3, 6, 4, "/red.png");
      Ship bySetupSprite = new Ship();
      bySetupSprite.setupSprite(2, 3, 6, 4, "/red.png");
      Ship bySetupImage = new Ship(2, 3, 6, 4);
      bySetupImage.setupImage("/red.png");

      // Repainting black before each ship keeps red left by the previous ship from passing the
      // check.
      for (Ship ship : new Ship[] {byConstructor, bySetupSprite, bySetupImage})
      {
         g.setColor(Color.BLACK);
         g.fillRect(0, 0, 20, 20);
         assertNotNull(ship.allImages.get("/red.png"));
         ship.drawImage(g);
         assertDrawnAt(2, 3, 6, 4);
      }
   }

   @Test
   public void aMissingPictureIsReportedOnEachTryAndNeverCached()
   {
      captureOut();
      Ship ship = new Ship(0, 0, 5, 5, "/missing.png");
      ship.setupSprite(0, 0, 5, 5, "/missing.png");
      ship.setupImage("/missing.png");
      ship.drawImage(g, "/missing.png");
      ship.drawImage(g, "/missing.png");

      // Each of the five load attempts prints once, and nothing is cached.
      assertEquals("trouble with loading image\n".repeat(5), printed());
      assertTrue(ship.allImages.isEmpty());
   }

   @Test
   public void playSoundLoadsOnceAndReplaysTheSameClip()
   {
      Ship ship = new Ship();
      ship.playSound("/beep.wav");
      AudioClip first = ship.allSounds.get("/beep.wav");
      assertNotNull(first);

      ship.playSound("/beep.wav");
      assertSame(first, ship.allSounds.get("/beep.wav"));
      assertEquals(1, ship.allSounds.size());
   }

   @Test
   public void rectanglesCollideWhenTheyOverlapOrTouchOnBothAxes()
   {
      Ship ship = new Ship(0, 0, 10, 10);

      assertTrue(ship.isCollision(new Ship(5, 5, 10, 10)));
      // Edges are inclusive: ship spans 0..10, so a sprite starting at 10 touches and collides,
      // while one at 11 does not.
      assertTrue(ship.isCollision(new Ship(10, 10, 5, 5)));
      assertTrue(ship.isCollision(new Ship(-5, -5, 5, 5)));
      assertFalse(ship.isCollision(new Ship(11, 0, 5, 5)));
      assertFalse(ship.isCollision(new Ship(0, 11, 5, 5)));
      assertFalse(ship.isCollision(new Ship(-6, 0, 5, 5)));
      assertFalse(ship.isCollision(new Ship(0, -6, 5, 5)));

      // The static two-sprite form must give the same answers as the instance method.
      assertTrue(Sprite.isCollision(ship, new Ship(10, 0, 5, 5)));
      assertFalse(Sprite.isCollision(ship, new Ship(5, 20, 5, 5)));
   }

   @Test
   public void findRandomGivesEveryWholeNumberFromStartToEnd()
   {
      Ship ship = new Ship();
      Set<Integer> seen = new HashSet<Integer>();
      // With 300 draws, missing any of 3, 4 or 5 has a chance of about 3·(2/3)^300.
      for (int i = 0; i < 300; i++)
      {
         seen.add(ship.findRandom(3, 5));
      }
      assertEquals(Set.of(3, 4, 5), seen);
   }

   @Test
   public void findRandomColorGivesDifferentColours()
   {
      Ship ship = new Ship();
      Set<Color> seen = new HashSet<Color>();
      for (int i = 0; i < 10; i++)
      {
         seen.add(ship.findRandomColor());
      }
      // Only checks that 10 draws give more than one colour, not how the colours are spread.
      assertTrue(seen.size() > 1);
   }

   @Test
   public void echoPrintsEachValueOnItsOwnLine()
   {
      captureOut();
      Ship ship = new Ship();
      ship.echo("hello");
      ship.echo(42);
      ship.echo(2.5);
      assertEquals("hello\n42\n2.5\n", printed());
   }
}
