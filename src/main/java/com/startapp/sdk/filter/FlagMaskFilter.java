package com.startapp.sdk.filter;

import com.startapp.sdk.adsbase.FlagHolder;

/**
 * Filter that accepts objects whose flags all lie within a mask.
 * */
public final class FlagMaskFilter extends Filter {

    /**
     * Mask of the flags the object is allowed to have.
     */
    public final int flags;

    /**
     * Instantiates a new Flag mask filter.
     *
     * @param flags - Mask of the flags the object is allowed to have.
     */
    public FlagMaskFilter(int flags){
        super();
        this.flags = flags;
    }

    @Override
    public final boolean matches(Object object) {

        // Any object that does not implement FlagHolder, including null, never matches, because
        // instanceof is false for null.
        if (object instanceof FlagHolder) {

            // The local flags shadows the field, so the mask is read through this.flags; a holder
            // with no flags set (zero) always matches.
            int flags = ((FlagHolder)object).getFlags();

            // every flag of the object is within the mask
            return (this.flags & flags) == flags;
        }

        return false;
    }
}
