// Stand-in for the engine's VertexBufferObjectManager, written from the game's callers; nothing is drawn.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
