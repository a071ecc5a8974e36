/*
 * Shrinks bitmaps in two steps. The first decodes at a reduced sample size chosen from the image's
 * bounds; the second re-encodes as JPEG at falling quality until the bytes fit under about 100 KB.
 * compressScale() and getImage() do the first step, from a bitmap or from a file, and both pass
 * their result to compressImage() for the second.
 */
package net.galvotro.i365.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class ImageFactory {

	private static final String TAG = "ImageFactory";
	
	public static Bitmap compressImage(Bitmap image) {  
        
        ByteArrayOutputStream baos = new ByteArrayOutputStream();  
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);  
        int options = 90;  
        // Quality starts at 100 and drops by 10 (90, 80, 70) while the JPEG is over 100 KB; length
        // / 1024 > 100 means at least 103424 bytes. Example: 250 KB at 100, then 150 KB at 90,
        // then 90 KB at 80 stops the loop with the quality-80 bytes.
        while ( baos.toByteArray().length / 1024>100) {  
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos); 
            options -= 10; 
        }  
        ByteArrayInputStream inputStream = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(inputStream, null, null);  
    } 

	public static Bitmap compressScale(Bitmap image) {  
        //		判断是否大于1024k  
        int options = 100; 
        ByteArrayOutputStream baos = new ByteArrayOutputStream();  
        image.compress(Bitmap.CompressFormat.JPEG, options, baos); 
        
        // Bytes above 1024 KB are re-encoded once at quality 80 before the bounds are read.
        if ( baos.toByteArray().length / 1024>1024) {  
        	baos.reset();
        	image.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }  
        ByteArrayInputStream inputStream = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // decoded. The flag is reset so that the second decode builds a real bitmap.
        decodeOptions.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, decodeOptions);
        decodeOptions.inJustDecodeBounds = false; 
		int w = decodeOptions.outWidth;
        int h = decodeOptions.outHeight;
        Log.i(TAG, w+"---------------"+h);
        int normalInt = 512;
        int roundval = 0;  
        // Sample size is the longer side divided by 512, truncated, so 2000 x 1500 gives 3. The
        // decoder rounds a non-power-of-two value down, so 3 decodes at half size. Square images
        // and images whose longer side is 512 or less keep size 1.
        if (w > h && w > normalInt) {  
        	roundval = (int) (decodeOptions.outWidth / (float) normalInt);
        } else if (w < h && h > normalInt) {  
        	roundval = (int) (decodeOptions.outHeight / (float) normalInt);  
        }
		decodeOptions.inSampleSize = (roundval>0?roundval:1);
		inputStream = new ByteArrayInputStream(baos.toByteArray());
		bitmap = BitmapFactory.decodeStream(inputStream, null, decodeOptions);
        return compressImage(bitmap);  
    } 
	
    public static Bitmap getImage(String srcPath) {  
    	BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    	decodeOptions.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, decodeOptions);
        decodeOptions.inJustDecodeBounds = false; 
		int w = decodeOptions.outWidth;  
        int h = decodeOptions.outHeight;  
        int normalW = 480;  
        int normalH = 800;  
        int roundval = 0;  
        // Landscape images are measured against a width of 480 and portrait ones against a height
        // of 800. For example, 3000 x 4000 gives 4000 / 800 = 5. Square images keep sample size 1.
        if (w > h && w > normalW) {  
        	roundval = (int) (decodeOptions.outWidth / (float) normalW);  
        } else if (w < h && h > normalH) {  
        	roundval = (int) (decodeOptions.outHeight / (float) normalH);  
        }
		decodeOptions.inSampleSize = (roundval>0?roundval:1);
		bitmap = BitmapFactory.decodeFile(srcPath, decodeOptions);
        return compressImage(bitmap);
    }
}
