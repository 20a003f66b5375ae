/*
 * Declares the native entry points behind this package's wrapper classes, with native objects
 * passed as int handles. A new_ entry returns a handle, a delete_ entry frees one, and member
 * entries take the handle as their first argument, as the FloatArray, HardwareTriangles, Camera3D
 * and texture wrappers show. SWIG...Upcast entries turn a derived handle into its base handle,
 * which subclass constructors pass to their superclass. The class is package-private, so outside
 * code reaches these only through the wrappers.
 */
package com.brarotra.ndk.graphics;

class NDK_GraphicsJNI {
  /**
   * FloatArray's constructor passes its element count here and keeps the returned handle as owned.
   */
  public final static native int new_FloatArray(int jarg1);
  public final static native void delete_FloatArray(int jarg1);
  /**
   * Arguments are handle, value, index, matching FloatArray.set(value, index).
   */
  public final static native void FloatArray_set(int jarg1, float jarg2, int jarg3);
  public final static native int new_HardwareTriangles(int jarg1);
  public final static native void delete_HardwareTriangles(int jarg1);
  public final static native void HardwareTriangles_setTexId(int jarg1, int jarg2);
  /**
   * Called by HardwareTriangles.fillBufferData. jarg2 is the FloatArray handle from getCPtr (0 for
   * null), and jarg3 to jarg5 are texDataIndex, tileIndex and tileSize, in that order.
   */
  public final static native void HardwareTriangles_FillBufferData(int jarg1, int jarg2, int jarg3, int jarg4, int jarg5);
  public final static native void HardwareTriangles_Render(int jarg1);
  /**
   * Receives fovy, aspect and n from the public Camera3D constructor, the same three values as the
   * three-float updateProjectMatrix.
   */
  public final static native int new_Camera3D(float jarg1, float jarg2, float jarg3);
  public final static native void delete_Camera3D(int jarg1);
  /**
   * __SWIG_1 takes the handle plus three floats, while __SWIG_0 further down takes only the
   * handle. The suffix, not the Java name, selects which overload runs.
   */
  public final static native void Camera3D_UpdateProjectMatrix__SWIG_1(int jarg1, float jarg2, float jarg3, float jarg4);
  /**
   * After the handle, jarg2 to jarg4 are the eye, jarg5 to jarg7 the center and jarg8 to jarg10
   * the up vector, as updateModelViewMatrix passes them.
   */
  public final static native void Camera3D_UpdateModelViewMatrix__SWIG_1(int jarg1, float jarg2, float jarg3, float jarg4, float jarg5, float jarg6, float jarg7, float jarg8, float jarg9, float jarg10);
  public final static native void Camera3D_Initiate(int jarg1, int jarg2, int jarg3);
  /**
   * These take no handle, so the values they return do not depend on any Camera3D instance.
   */
  public final static native int Camera3D_getSign0();
  public final static native int Camera3D_getSign1();
  public final static native void Camera3D_UpdateProjectMatrix__SWIG_0(int jarg1);
  /**
   * There is no new_Sprite here, so Java obtains Sprite handles from other entries, such as the
   * upcast from Sprite3D, and can then free them with delete_Sprite.
   */
  public final static native void delete_Sprite(int jarg1);
  public final static native void Sprite_setTexCoords(int jarg1, float jarg2, float jarg3, float jarg4, float jarg5);
  public final static native void Sprite_setTexture(int jarg1, int jarg2);
  public final static native void Sprite_setWidthConstrainProportion(int jarg1, float jarg2);
  public final static native void Sprite_setHeightConstrainProportion(int jarg1, float jarg2);
  /**
   * setSize takes two floats and setSizeByPixelScale takes one. Width and height come back as
   * floats, unlike the int texture sizes.
   */
  public final static native void Sprite_setSize(int jarg1, float jarg2, float jarg3);
  public final static native void Sprite_setSizeByPixelScale(int jarg1, float jarg2);
  public final static native float Sprite_getWidth(int jarg1);
  public final static native float Sprite_getHeight(int jarg1);
  /**
   * Created without arguments. Up, right and position are set afterwards, each with three floats
   * after the handle.
   */
  public final static native int new_Sprite3D();
  public final static native void delete_Sprite3D(int jarg1);
  public final static native void Sprite3D_setUp(int jarg1, float jarg2, float jarg3, float jarg4);
  public final static native void Sprite3D_updateRight(int jarg1, float jarg2, float jarg3, float jarg4);
  public final static native void Sprite3D_setPosition(int jarg1, float jarg2, float jarg3, float jarg4);
  /**
   * Takes only a boolean and no handle, so it does not act on one particular sprite.
   * Sprite2D_flush has the same shape.
   */
  public final static native void Sprite3D_flush(boolean jarg1);
  /**
   * Each upcast takes a handle of the class in its name and returns the matching base-class
   * handle, as the AbstractTexture and CenterAlignedNumberText constructors use them.
   */
  public final static native int SWIGSpriteUpcast(int jarg1);
  public final static native int SWIGSprite3DUpcast(int jarg1);
  public final static native int new_Sprite2D();
  public final static native void delete_Sprite2D(int jarg1);
  /**
   * Single edges take one float each, and the corner pairs take two. setRect below takes four ints
   * instead of floats.
   */
  public final static native void Sprite2D_setLeft(int jarg1, float jarg2);
  public final static native void Sprite2D_setTop(int jarg1, float jarg2);
  public final static native void Sprite2D_setRight(int jarg1, float jarg2);
  public final static native void Sprite2D_setBottom(int jarg1, float jarg2);
  public final static native void Sprite2D_setLeftTop(int jarg1, float jarg2, float jarg3);
  public final static native void Sprite2D_setRightBottom(int jarg1, float jarg2, float jarg3);
  public final static native void Sprite2D_setRect(int jarg1, int jarg2, int jarg3, int jarg4, int jarg5);
  public final static native void Sprite2D_flush(boolean jarg1);
  public final static native void Sprite2D_setMappingType(int jarg1, int jarg2);
  public final static native int SWIGSprite2DUpcast(int jarg1);
  /**
   * The OES texture coordinates are four ints, and drawOES needs only the handle.
   */
  public final static native void Sprite2D_setTexCoordsOES(int jarg1, int jarg2, int jarg3, int jarg4, int jarg5);
  public final static native void Sprite2D_drawOES(int jarg1);
  /**
   * These three take no arguments, so their ints are not per-object values.
   */
  public final static native int SpriteRects_NoInverse_get();
  public final static native int SpriteRects_InverseX_get();
  public final static native int SpriteRects_InverseY_get();
  public final static native int new_SpriteRects(int jarg1, int jarg2);
  public final static native void delete_SpriteRects(int jarg1);
  /**
   * The three setColor overloads take 1, 3 and 4 floats after the handle, and the suffixes 0, 1
   * and 2 tell them apart.
   */
  public final static native void SpriteRects_setColor__SWIG_0(int jarg1, float jarg2);
  public final static native void SpriteRects_setColor__SWIG_1(int jarg1, float jarg2, float jarg3, float jarg4);
  public final static native void SpriteRects_setColor__SWIG_2(int jarg1, float jarg2, float jarg3, float jarg4, float jarg5);
  public final static native void SpriteRects_setAlpha(int jarg1, float jarg2);
  public final static native void SpriteRects_setAngle(int jarg1, float jarg2);
  public final static native float SpriteRects_getAngle(int jarg1);
  public final static native void SpriteRects_setX(int jarg1, float jarg2);
  public final static native void SpriteRects_setY(int jarg1, float jarg2);
  public final static native float SpriteRects_getX(int jarg1);
  public final static native float SpriteRects_getY(int jarg1);
  /**
   * getTexture and getTextureId are separate entries that both return an int.
   */
  public final static native int SpriteRects_getTexture(int jarg1);
  public final static native int SpriteRects_getTextureId(int jarg1);
  /**
   * Here __SWIG_1 takes two floats and __SWIG_0 three, the reverse of
   * Camera3D_UpdateProjectMatrix, where _0 has fewer arguments. So match overloads by parameter
   * list, not by suffix number.
   */
  public final static native void SpriteRects_setPosition__SWIG_1(int jarg1, float jarg2, float jarg3);
  public final static native void SpriteRects_setPosition__SWIG_0(int jarg1, float jarg2, float jarg3, float jarg4);
  public final static native void SpriteRects_updateVertices__SWIG_1(int jarg1, float jarg2, float jarg3, float jarg4, float jarg5, float jarg6, float jarg7);
  /**
   * setScale takes two floats in __SWIG_1 and one in __SWIG_0.
   */
  public final static native void SpriteRects_setScale__SWIG_1(int jarg1, float jarg2, float jarg3);
  public final static native void SpriteRects_setScale__SWIG_0(int jarg1, float jarg2);
  public final static native void SpriteRects_setMappingType(int jarg1, int jarg2);
  public final static native int SpriteRects_getMappingType(int jarg1);
  public final static native void SpriteRects_setDrawData(int jarg1, int jarg2, int jarg3);
  public final static native int SpriteRects_getTextureWidth(int jarg1);
  public final static native void SpriteRects_setTexId(int jarg1, int jarg2);
  public final static native void SpriteRects_setTexture(int jarg1, int jarg2);
  /**
   * SpriteRects, ScaleSprite and both SequentialSprite kinds render with a float after the handle.
   * HardwareTriangles, NumberText and the one-argument Line render take only the handle.
   */
  public final static native void SpriteRects_render(int jarg1, float jarg2);
  /**
   * Built from one int. The DurationInfinity and StartSizeEqualToEndSize getters take no handle.
   */
  public final static native int new_ParticleSystem(int jarg1);
  public final static native int ParticleSystem_DurationInfinity_get();
  public final static native int ParticleSystem_StartSizeEqualToEndSize_get();
  public final static native void delete_ParticleSystem(int jarg1);
  /**
   * The 2D system takes two gravity floats and four position floats. The 3D versions below take
   * three and six.
   */
  public final static native void ParticleSystem_setGravity(int jarg1, float jarg2, float jarg3);
  public final static native void ParticleSystem_setLife(int jarg1, float jarg2, float jarg3);
  public final static native void ParticleSystem_setLinarSpeed(int jarg1, float jarg2, float jarg3);
  public final static native void ParticleSystem_setSize(int jarg1, float jarg2, float jarg3, float jarg4, float jarg5);
  public final static native void ParticleSystem_setSpin(int jarg1, float jarg2, float jarg3, float jarg4, float jarg5);
  /**
   * The 2D system declares only the int setColor overload. ParticleSystem3D has both the int and
   * the four-float forms.
   */
  public final static native void ParticleSystem_setColor__SWIG_0(int jarg1, int jarg2);
  public final static native void ParticleSystem_setStartColor(int jarg1, float jarg2, float jarg3, float jarg4, float jarg5);
  public final static native void ParticleSystem_setEndColor(int jarg1, float jarg2, float jarg3, float jarg4, float jarg5);
  public final static native void ParticleSystem_setEmissionRate(int jarg1, float jarg2);
  public final static native void ParticleSystem_setDuration(int jarg1, float jarg2);
  public final static native void ParticleSystem_addTexture(int jarg1, int jarg2);
  public final static native void ParticleSystem_setPosition(int jarg1, float jarg2, float jarg3, float jarg4, float jarg5);
  public final static native void ParticleSystem_setRotation(int jarg1, float jarg2, float jarg3);
  /**
   * addParticle and update both return a boolean to the caller.
   */
  public final static native boolean ParticleSystem_addParticle(int jarg1);
  public final static native boolean ParticleSystem_update(int jarg1, float jarg2);
  public final static native void ParticleSystem_reset(int jarg1);
  public final static native void ParticleSystem_setActive(int jarg1, boolean jarg2);
  /**
   * Mirrors the 2D system's constructor and getters. It adds setStartEndColorEqual, clearTexture
   * and setLinearSpeedDir, and its update takes four floats.
   */
  public final static native int new_ParticleSystem3D(int jarg1);
  public final static native int ParticleSystem3D_DurationInfinity_get();
  public final static native int ParticleSystem3D_StartSizeEqualToEndSize_get();
  public final static native void delete_ParticleSystem3D(int jarg1);
  public final static native void ParticleSystem3D_setGravity(int jarg1, float jarg2, float jarg3, float jarg4);
  public final static native void ParticleSystem3D_setLife(int jarg1, float jarg2, float jarg3);
  public final static native void ParticleSystem3D_setLinarSpeed(int jarg1, float jarg2, float jarg3);
  public final static native void ParticleSystem3D_setSize(int jarg1, float jarg2, float jarg3, float jarg4, float jarg5);
  public final static native void ParticleSystem3D_setSpin(int jarg1, float jarg2, float jarg3, float jarg4, float jarg5);
  public final static native void ParticleSystem3D_setColor__SWIG_0(int jarg1, int jarg2);
  public final static native void ParticleSystem3D_setColor__SWIG_1(int jarg1, float jarg2, float jarg3, float jarg4, float jarg5);
  public final static native void ParticleSystem3D_setStartColor(int jarg1, float jarg2, float jarg3, float jarg4, float jarg5);
  public final static native void ParticleSystem3D_setEndColor(int jarg1, float jarg2, float jarg3, float jarg4, float jarg5);
  public final static native void ParticleSystem3D_setStartEndColorEqual(int jarg1, boolean jarg2);
  public final static native void ParticleSystem3D_setEmissionRate(int jarg1, float jarg2);
  public final static native void ParticleSystem3D_setDuration(int jarg1, float jarg2);
  public final static native void ParticleSystem3D_addTexture(int jarg1, int jarg2);
  public final static native void ParticleSystem3D_setPosition(int jarg1, float jarg2, float jarg3, float jarg4, float jarg5, float jarg6, float jarg7);
  public final static native boolean ParticleSystem3D_update(int jarg1, float jarg2, float jarg3, float jarg4, float jarg5);
  public final static native void ParticleSystem3D_reset(int jarg1);
  public final static native void ParticleSystem3D_clearTexture(int jarg1);
  public final static native void ParticleSystem3D_setLinearSpeedDir(int jarg1, float jarg2, float jarg3, float jarg4, float jarg5, float jarg6, float jarg7);
  /**
   * Used by AbstractTexture. Its constructor converts its handle with the upcast, dispose calls
   * delete_AbstractTexture, and the atlas getters read through the derived handle.
   */
  public final static native int SWIGAbstractTextureUpcast(int jarg1);
  public final static native void delete_AbstractTexture(int jarg1);
  public final static native int AbstractTexture_getAltasWidth(int jarg1);
  public final static native int AbstractTexture_getAltasHeight(int jarg1);
  /**
   * Only a boolean is passed, with no texture handle, so this sets a value not tied to one Texture
   * object.
   */
  public final static native void Texture_defaultMipMap_set(boolean jarg1);
  public final static native void Texture_setWrapST(int jarg1, float jarg2, float jarg3);
  /**
   * The load and unload entries take two ints each, and getWholeTexture returns an int.
   * getInstance takes nothing and returns an int.
   */
  public final static native void TextureManager_loadTexture(int jarg1, int jarg2);
  public final static native void TextureManager_unloadTexture(int jarg1, int jarg2);
  public final static native int TextureManager_getWholeTexture(int jarg1, int jarg2);
  public final static native int TextureManager_getInstance();
  public final static native void delete_TextureManager(int jarg1);
  /**
   * Upcasts for SequentialSprite3D, SequentialSprite and Texture, used the same way as the
   * AbstractTexture upcast.
   */
  public final static native int SWIGSequentialSprite3DUpcast(int jarg1);
  public final static native int SWIGSequentialSpriteUpcast(int jarg1);
  public final static native void delete_Texture(int jarg1);
  public final static native int SWIGTextureUpcast(int jarg1);
  /**
   * Used by ITexture for deletion and for the non-overridden atlas width and height.
   */
  public final static native void delete_ITexture(int jarg1);
  public final static native int ITexture_getAltasWidth(int jarg1);
  public final static native int ITexture_getAltasHeight(int jarg1);
  /**
   * Two constructors, one with no arguments and one taking an int, selected by suffix.
   */
  public final static native int new_ScaleSprite__SWIG_1();
  public final static native int new_ScaleSprite__SWIG_0(int jarg1);
  public final static native void delete_ScaleSprite(int jarg1);
  /**
   * Three floats configure the scale. Loop, fold and stop are booleans, and the change time is one
   * float.
   */
  public final static native void ScaleSprite_setScaleInfo(int jarg1, float jarg2, float jarg3, float jarg4);
  public final static native void ScaleSprite_setCurrentScale(int jarg1, float jarg2);
  public final static native void ScaleSprite_setLoop(int jarg1, boolean jarg2);
  public final static native void ScaleSprite_setFold(int jarg1, boolean jarg2);
  public final static native void ScaleSprite_setChangeTime(int jarg1, float jarg2);
  public final static native void ScaleSprite_setStop(int jarg1, boolean jarg2);
  public final static native void ScaleSprite_render(int jarg1, float jarg2);
  /**
   * SequentialSprite3D takes a texture int and exposes current frame get and set, texture width
   * and isStopped.
   */
  public final static native int new_SequentialSprite3D();
  public final static native void delete_SequentialSprite3D(int jarg1);
  public final static native void SequentialSprite3D_setTexture(int jarg1, int jarg2);
  public final static native void SequentialSprite3D_setChangeTime(int jarg1, float jarg2);
  public final static native void SequentialSprite3D_setLoop(int jarg1, boolean jarg2);
  public final static native void SequentialSprite3D_setStop(int jarg1, boolean jarg2);
  public final static native void SequentialSprite3D_render(int jarg1, float jarg2);
  public final static native void SequentialSprite3D_setCurrentFrame(int jarg1, int jarg2);
  public final static native int SequentialSprite3D_getCurrentFrame(int jarg1);
  public final static native int SequentialSprite3D_getTextureWidth(int jarg1);
  public final static native boolean SequentialSprite3D_isStopped(int jarg1);
  /**
   * The 2D SequentialSprite has setCurrentFrame but no getter, and no isStopped.
   */
  public final static native int new_SequentialSprite();
  public final static native void delete_SequentialSprite(int jarg1);
  public final static native void SequentialSprite_setTexture(int jarg1, int jarg2);
  public final static native void SequentialSprite_setChangeTime(int jarg1, float jarg2);
  public final static native void SequentialSprite_setLoop(int jarg1, boolean jarg2);
  public final static native void SequentialSprite_setStop(int jarg1, boolean jarg2);
  public final static native int SequentialSprite_getTextureWidth(int jarg1);
  public final static native void SequentialSprite_render(int jarg1, float jarg2);
  public final static native void SequentialSprite_setCurrentFrame(int jarg1, int jarg2);
  /**
   * Segment count is an int. The X and Y position queries each take a float after the handle.
   */
  public final static native int Line_getSegmentCount(int jarg1);
  public final static native float Line_getPositionX(int jarg1, float jarg2);
  public final static native float Line_getPositionY(int jarg1, float jarg2);
  /**
   * A TextBuilder is created from five ints, and Java frees it with delete_TextBuilder.
   */
  public final static native int new_TextBuilder(int jarg1, int jarg2, int jarg3, int jarg4, int jarg5);
  public final static native void delete_TextBuilder(int jarg1);
  public final static native int new_Line();
  public final static native void delete_Line(int jarg1);
  /**
   * Line_initiate takes two ints and two floats after the handle.
   */
  public final static native void Line_initiate(int jarg1, int jarg2, int jarg3, float jarg4, float jarg5);
  /**
   * The texture resource id overloads are either the id plus two floats, or the id alone.
   */
  public final static native void Line_setTextureResId__SWIG_1(int jarg1, int jarg2, float jarg3, float jarg4);
  public final static native void Line_setTextureResId__SWIG_0(int jarg1, int jarg2);
  public final static native void Line_setColor(int jarg1, float jarg2, float jarg3, float jarg4);
  public final static native void Line_setAlpha(int jarg1, float jarg2);
  /**
   * Each point is two floats, a boolean and an int, and finishLine takes only the handle.
   */
  public final static native void Line_addPoint(int jarg1, float jarg2, float jarg3, boolean jarg4, int jarg5);
  public final static native void Line_finishLine(int jarg1);
  /**
   * Render takes two ints in __SWIG_1 and only the handle in __SWIG_0. bezier has just the
   * __SWIG_1 form, with eight floats and an int.
   */
  public final static native void Line_render__SWIG_1(int jarg1, int jarg2, int jarg3);
  public final static native void Line_render__SWIG_0(int jarg1);
  public final static native void Line_bezier__SWIG_1(int jarg1, float jarg2, float jarg3, float jarg4, float jarg5, float jarg6, float jarg7, float jarg8, float jarg9, int jarg10);
  /**
   * There is no new_NumberText, so NumberText handles come from the aligned subclasses through
   * their upcast entries.
   */
  public final static native void delete_NumberText(int jarg1);
  /**
   * The char arguments here and in setTimeParser and Parser_symbolPositive_set are 16-bit Java
   * chars.
   */
  public final static native void NumberText_setFloatParser(int jarg1, char jarg2, int jarg3);
  public final static native void NumberText_setNumber(int jarg1, double jarg2);
  public final static native void NumberText_setSmallDigitsCount(int jarg1, int jarg2);
  public final static native void NumberText_setTimeParser(int jarg1, char jarg2);
  /**
   * Returns an int, and Parser_symbolPositive_set takes an int handle followed by a char.
   */
  public final static native int NumberText_getParser(int jarg1);
  public final static native void NumberText_setScale(int jarg1, float jarg2);
  public final static native void NumberText_setColor(int jarg1, float jarg2, float jarg3, float jarg4, float jarg5);
  public final static native void NumberText_setPosition(int jarg1, float jarg2, float jarg3);
  public final static native float NumberText_getWidth(int jarg1);
  public final static native void NumberText_render(int jarg1);
  /**
   * NumberText_initiate takes four ints after the handle.
   */
  public final static native void NumberText_initiate(int jarg1, int jarg2, int jarg3, int jarg4, int jarg5);
  public final static native void Parser_symbolPositive_set(int jarg1, char jarg2);
  public final static native void delete_Parser(int jarg1);
  /**
   * Center, left and right aligned texts each have a maxDigits constructor, a delete, a
   * setPosition and an upcast, used as CenterAlignedNumberText shows.
   */
  public final static native int new_CenterAlignedNumberText(int jarg1);
  public final static native void delete_CenterAlignedNumberText(int jarg1);
  public final static native void CenterAlignedNumberText_setPosition(int jarg1, float jarg2, float jarg3);
  public final static native int SWIGCenterAlignedNumberTextUpcast(int jarg1);
  public final static native int new_LeftAlignedNumberText(int jarg1);
  public final static native void delete_LeftAlignedNumberText(int jarg1);
  public final static native void LeftAlignedNumberText_setPosition(int jarg1, float jarg2, float jarg3);
  public final static native int SWIGLeftAlignedNumberTextUpcast(int jarg1);
  public final static native int new_RightAlignedNumberText(int jarg1);
  public final static native void delete_RightAlignedNumberText(int jarg1);
  public final static native void RightAlignedNumberText_setPosition(int jarg1, float jarg2, float jarg3);
  public final static native int SWIGRightAlignedNumberTextUpcast(int jarg1);
  /**
   * Offsets, depth and the three color channels are set as ints, one per call.
   */
  public final static native int new_OESSprite();
  public final static native void delete_OESSprite(int jarg1);
  public final static native void OESSprite_setOffsetX(int jarg1, int jarg2);
  public final static native void OESSprite_setOffsetY(int jarg1, int jarg2);
  public final static native void OESSprite_setZDepth(int jarg1, int jarg2);
  public final static native void OESSprite_setColorR(int jarg1, int jarg2);
  public final static native void OESSprite_setColorG(int jarg1, int jarg2);
  public final static native void OESSprite_setColorB(int jarg1, int jarg2);
  /**
   * The box is created without arguments, scaled with three floats and queried per axis as floats.
   */
  public final static native int new_aabox();
  public final static native void delete_aabox(int jarg1);
  public final static native void aabox_setScale(int jarg1, float jarg2, float jarg3, float jarg4);
  public final static native float aabox_getXSize(int jarg1);
  public final static native float aabox_getYSize(int jarg1);
  public final static native float aabox_getZSize(int jarg1);
  public final static native int new_ray();
  public final static native void delete_ray(int jarg1);
  /**
   * make_ray takes six floats after the handle. intersect__SWIG_0 takes two ints and returns a
   * boolean.
   */
  public final static native void ray_make_ray(int jarg1, float jarg2, float jarg3, float jarg4, float jarg5, float jarg6, float jarg7);
  public final static native boolean ray_intersect__SWIG_0(int jarg1, int jarg2);
}
