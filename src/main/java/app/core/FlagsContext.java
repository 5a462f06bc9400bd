/*
 * Holds an Android Context and an optional Supplier2 of hermetic overrides as an immutable pair,
 * with equals, hashCode and toString over both fields.
 */
package app.core;

import android.content.Context;

public final class FlagsContext
{
    /**
     * Must not be null, because equals and hashCode call methods on it directly.
     */
    public final Context context;
    public final Supplier2 hermeticOverrides;
    
    public FlagsContext(Context context, Supplier2 hermeticOverrides)
    {
        this.context = context;
        this.hermeticOverrides = hermeticOverrides;
    }
    
    @Override
    public final boolean equals(Object object)
    {
        if(object == this)
        {
            return true;
        }
        else if(!(object instanceof FlagsContext))
        {
            return false;
        }
        
        FlagsContext cfc = (FlagsContext) object;
        
        Context context2 = cfc.context;
        
        if(!this.context.equals(context2))
        {
            return false;
        }
        
        Supplier2 overrides2 = cfc.hermeticOverrides;
        
        Supplier2 overrides1 = this.hermeticOverrides;
        
        // A null overrides value equals only another null; otherwise the comparison goes to
        // overrides1.equals.
        boolean z = overrides1 == null ? overrides2 == null : overrides1.equals(overrides2);
        
        return z;
    }
    
    @Override
    public final int hashCode()
    {
        // Mixes the context hash with 1000003 (xor, then multiply); the final xor with 0 leaves it
        // unchanged.
        int h = ((this.context.hashCode() ^ 1000003) * 1000003) ^ 0;
        
        Supplier2 overrides = this.hermeticOverrides;
        // A null overrides value adds 0, so it leaves the hash as it is.
        int h2 = overrides != null ? overrides.hashCode() : 0;
        return h ^ h2;
    }
    
    @Override
    public final String toString()
    {
        // The label printed for the second field is hermeticFileOverrides.
        return "FlagsContext{context=" + this.context + ", hermeticFileOverrides=" + this.hermeticOverrides + "}";
    }
}
