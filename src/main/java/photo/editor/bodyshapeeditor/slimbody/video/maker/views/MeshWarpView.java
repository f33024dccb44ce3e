/*
 * Shows a bitmap under a 50 by 50 cell mesh and warps the mesh when touched. Each touch pulls
 * every vertex toward the touch point, strongly nearby and barely far away. The bitmap is then
 * redrawn through the moved mesh. Vertices are stored as flat x,y float pairs, and the warp builds
 * up in place over successive touches. The base matrix is the identity, so touch points pass
 * through its inverse unchanged.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

public class MeshWarpView extends View
{
  private static final int GRID_ROWS = 50;
  private static final int GRID_COLUMNS = 50;
  /**
   * There are 51 by 51 vertices, one more than the cell count in each direction, as drawBitmapMesh
   * expects.
   */
  private static final int MESH_POINT_COUNT = 2601;
  private final Bitmap sourceBitmap;
  private final Matrix baseMatrix;
  private final Matrix inverseMatrix;
  private final float[] originalVerts;
  private final float[] meshVerts;
  float[] activeVerts;
  private int lastTouchX;
  private int lastTouchY;

  public MeshWarpView(Context context, Bitmap bitmap)
  {
    super(context);
    this.baseMatrix = new Matrix();
    this.inverseMatrix = new Matrix();
    this.originalVerts = new float[MESH_POINT_COUNT * 2];
    this.meshVerts = new float[MESH_POINT_COUNT * 2];
    // This marker value makes the first touch count as a move.
    this.lastTouchX = -9999;
    setFocusable(true);
    this.sourceBitmap = bitmap;
    float width = this.sourceBitmap.getWidth();
    float height = this.sourceBitmap.getHeight();
    int index = 0;
    for (int row = 0; row <= GRID_ROWS; row++)
    {
      float y = row * height / GRID_ROWS;
      for (int column = 0; column <= GRID_COLUMNS; column++)
      {
        float x = column * width / GRID_COLUMNS;
        setPoint(this.meshVerts, index, x, y);
        setPoint(this.originalVerts, index, x, y);
        index++;
        this.activeVerts = this.meshVerts;
      }
    }
    this.baseMatrix.setTranslate(0.0F, 0.0F);
    this.baseMatrix.invert(this.inverseMatrix);
  }

  // Pulls mesh vertices toward the touch point; the pull weakens with distance.
  private void pushPoints(float touchX, float touchY)
  {
    float[] verts = this.activeVerts;
    for (int i = 0; i < MESH_POINT_COUNT * 2; i += 2)
    {
      float vertX = verts[(i + 0)];
      float vertY = verts[(i + 1)];
      float dx = touchX - vertX;
      float dy = touchY - vertY;
      float distSq = dx * dx + dy * dy;
      // The pull is roughly 250 over the distance cubed. At 10 px it is 0.25, so the vertex moves
      // 2.5 px closer. Within about 6.3 px it reaches 1 and the vertex snaps onto the touch. The
      // tiny constants keep a zero distance from dividing by zero.
      float pull = 250.0F / (0.000001F + distSq) / ((float)Math.sqrt(distSq) + 0.000001F);
      if (pull >= 1.0F)
      {
        this.activeVerts[(i + 0)] = touchX;
        this.activeVerts[(i + 1)] = touchY;
      }
      else
      {
        this.activeVerts[(i + 0)] = (vertX + dx * pull);
        this.activeVerts[(i + 1)] = (vertY + dy * pull);
      }
    }
  }

  private static void setPoint(float[] verts, int index, float x, float y)
  {
    verts[(index * 2 + 0)] = x;
    verts[(index * 2 + 1)] = y;
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    // The plain bitmap is drawn first, so gaps the mesh pulls away from still show the image.
    canvas.drawBitmap(this.sourceBitmap, 0.0F, 0.0F, null);
    canvas.concat(this.baseMatrix);
    canvas.drawBitmapMesh(this.sourceBitmap, GRID_COLUMNS, GRID_ROWS, this.meshVerts, 0, null, 0, null);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    float[] point = new float[2];
    point[0] = event.getX();
    point[1] = event.getY();
    this.inverseMatrix.mapPoints(point);
    int x = (int) point[0];
    int y = (int) point[1];
    // Another pull runs only when the whole-pixel position changes, so repeated events on one
    // pixel do not keep squeezing the mesh.
    if ((this.lastTouchX != x) || (this.lastTouchY != y))
    {
      this.lastTouchX = x;
      this.lastTouchY = y;
      pushPoints(point[0], point[1]);
      invalidate();
    }
    return true;
  }
}
