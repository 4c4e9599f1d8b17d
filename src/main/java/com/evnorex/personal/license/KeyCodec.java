package com.evnorex.personal.license;

import java.util.StringTokenizer;

import unnamed.XorStringDecoder;

/**
 * Verifies registration keys.
 *
 * A key has four hex segments. Depending on the path, each segment is checked against a value
 * generated from the previous one, or the last two segments are checked against a value
 * generated from the first two.
 *
 */
public final class KeyCodec
{
    /** The seed constant. */
    static final long SEED = 1654391234;
    
    /** Key type 0. */
    public static final int TYPE_ZERO = 0;
    
    /** Key type 1. */
    public static final int TYPE_ONE = 1;
    
    /** Key type 2. */
    public static final int TYPE_TWO = 2;
   
    /** Key type 3. */
    public static final int TYPE_THREE = 3;
    
    /** Key type 5. */
    public static final int TYPE_FIVE = 5;
    /**
     * Verifies a key for the given type and version. Paths up to 5 use the pairwise check,
     * higher paths the hashed check.
     *
     * @param key The key.
     * @param keyType The key type.
     * @param keyVersion The key version.
     * @param path The path value, also used in the offset.
     *
     * @return True if the key represents a valid license, false otherwise.
     */
    static boolean verifyKey(String key, int keyType, int keyVersion, int path)
    {
        if(path <= 5)
        {
	        return checkSegmentsPairwise(key, keyType, keyVersion, path);
        }
        else
        {
	        return checkSegmentsHashed(key, keyType, keyVersion, path);
        }
    }
    
    /**
     * Checks a key whose last two segments must equal the value generated from the first two.
     *
     * @param key The key.
     * @param keyType The key type.
     * @param keyVersion The key version.
     * @param path The path value.
     *
     * @return True if the key represents a valid license, false otherwise.
     */
    private static boolean checkSegmentsHashed(String key, int keyType, int keyVersion, int path)
    {
        // Take the given key, and split it into its four primitive parts.
       StringTokenizer strtokThreeHexIDs = new StringTokenizer( key, XorStringDecoder.decodeWithCallerKey("") );
       if (strtokThreeHexIDs.countTokens() != 4)
       {
       		return false;
       }
       
        // Extract the individual hex segments.
        String[] hexs = new String[ 4 ];
        for( int x = 0; x < 4; x++ )
        {
         	hexs[ x ] = strtokThreeHexIDs.nextToken();
        }
        
        // The seed comes from the first two segments
        String newKey = hexs[0] + hexs[1];
        // The expected value is the last two segments.
        String testVal = hexs[2] + hexs[3];

        
        int offset = offsetFor(keyType, keyVersion, path);
        
        try
        {
            long seedVal = Long.parseLong(newKey, 16);
			
			SeedRandom rng = new SeedRandom(seedVal + (-26 + offset));
			
			String decodeField = randomHex8(rng);
			
			if (decodeField.equals(testVal))
			{
				return true;
			}
			else
			{
				return false;
			}

        }
        catch (NumberFormatException ex)
        {
            return false;
        }
    }

    /**
     * Checks a key whose segments must each equal the value generated from the segment before.
     *
     * @param key The key.
     * @param keyType The key type.
     * @param keyVersion The key version.
     * @param path The path value.
     *
     * @return True if the key represents a valid license, false otherwise.
     */
    private static boolean checkSegmentsPairwise(String key, int keyType, int keyVersion, int path)
    {
        // Take the given key, and split it into its four primitive parts.
        StringTokenizer strtokThreeHexIDs = new StringTokenizer( key, XorStringDecoder.decodeWithCallerKey("") );
        if (strtokThreeHexIDs.countTokens() != 4)
        {
        	return false;
        }
        
        // Extract the individual hex segments.
        String[] hexs = new String[ 4 ];
        for( int x = 0; x < 4; x++ )
        {
         	hexs[ x ] = strtokThreeHexIDs.nextToken();
        }

        long seedVal = 0;
        long testVal = 0;
        long cycle = -17;
        int offset = offsetFor(keyType, keyVersion, path);

        // Check sequences 1-2, 2-3, and 3-4
        for( int k = 0; k < 3; k++ )
        {
            try
            {
                seedVal = Long.parseLong(hexs[k], 16);
            }
            catch (NumberFormatException ex)
            {
                return false;
            }
            try
            {
                testVal = Long.parseLong(hexs[k+1], 16);
            }
            catch (NumberFormatException ex)
            {
                return false;
            }
            
			SeedRandom rng = new SeedRandom(seedVal + (((k + 1) * cycle) + offset));
			double result = 65535 * rng.nextDouble();

            // The segment must match the generated value exactly.
            if (testVal != (long)result)
            {
            	return false;
            }
        }

        return true;
    }
    
    /**
     * Computes the seed offset for a key type and version.
     *
     * @param keyType The key type.
     * @param keyVersion The key version.
     * @param path The path value; above 4 it adds ten times its value.
     *
     * @return The offset, or 0 for an unknown key type.
     */
    public static int offsetFor(int keyType, int keyVersion, int path)
    {
    	// Get the offset to be used.
        int offset = 1;
        int factor = 113;
        
        if (path > 4)
        {
        	offset += 10 * path;
        }
        
        switch (keyType)
        {
        case TYPE_ONE:
			return offset + (keyVersion * factor);
        case TYPE_TWO:
			return offset + 71341 + (keyVersion * factor);
        case TYPE_THREE:
			return offset + 324 + (keyVersion * factor);
        case TYPE_ZERO:
        default:
        	return 0;
        }
    }
    
    /**
     * Builds a 12 digit hex string from the generator's next value.
     *
     * @param rng The generator.
     * @return The string.
     */
    static String randomHex12(SeedRandom rng)
    {
    	double d = rng.nextDouble();
    	long val = (long) (0xFFFFFFFFFFFFFFFL * d);
    	String hex = Long.toHexString(val).toUpperCase();
    	String pad = hex;
    	while (pad.length() < 16)
    	{
    		pad = XorStringDecoder.decodeWithCallerKey("") + pad;
    	}
    	
    	return pad.substring(4);
    }

    /**
     * Builds an 8 digit hex string from the generator's next value.
     *
     * @param rng The generator.
     * @return The string.
     */
    static String randomHex8(SeedRandom rng)
    {
    	double d = rng.nextDouble();
    	long val = (long) (0xFFFFFFFFFFFFFFFL * d);
    	String hex = Long.toHexString(val).toUpperCase();
    	String pad = hex;
    	while (pad.length() < 16)
    	{
    		pad = XorStringDecoder.decodeWithCallerKey("") + pad;
    	}
    	String res = pad.substring(4, 12);
    	return res;
    }
    
    /**
     * Builds a 4 digit hex string from the generator's next value.
     *
     * @param rng The generator.
     * @return The string.
     */
    static String randomHex4(SeedRandom rng)
    {
    	double d = rng.nextDouble();
    	long val = (long) (0xFFFFL * d);
    	String hex = Long.toHexString(val).toUpperCase();
    	String pad = hex;
    	while (pad.length() < 4)
    	{
    		pad = XorStringDecoder.decodeWithCallerKey("") + pad;
    	}
    	
    	return pad;
    }

}
