/*
 * Models a size that is either Undefined, a single shared instance, or a Pixels value holding one
 * int. Pixels objects are made only through of(). Their equality, hash and text come from the
 * static helpers, which look only at px, and a caller that needs a value above zero checks it with
 * requirePositive.
 */
package app.ui.core;

public interface Dimension {
   
	public static final class Undefined implements Dimension {
		/**
		 * The constructor is private, so this is the only instance, and any Undefined passes the
		 * equals check.
		 */
		public static final Dimension.Undefined INSTANCE = new Dimension.Undefined();

		private Undefined() {
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof Dimension.Undefined)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// A fixed constant, so every Undefined hashes the same way, in line with equals
			// returning true for any Undefined.
			return -2093724603;
		}

		@Override
		public String toString() {
			return "Undefined";
		}
	}

    public static final class Pixels implements Dimension {

		private final int px;

		private Pixels(int px) {
            this.px = px;
        }

		public final static Dimension.Pixels of(int px) {
	        return new Pixels(px);
	    }

		/**
		 * Returns the value unchanged when it is above zero and throws IllegalArgumentException
		 * otherwise: 5 returns 5, while 0 and -3 throw.
		 */
		public static final int requirePositive(int px) {
	        boolean z;
	        if (px > 0) {
	            z = false;
	        } else {
	            z = true;
	        }
	        if (!z) {
	            return px;
	        } else {
	            throw new IllegalArgumentException("px must be > 0.");
	        }
	    }

		@Override
		public boolean equals(Object $this) {
		 	return Pixels.equalsPx(this.px, $this);
		}

		@Override
		public int hashCode() {
		 	return Pixels.hashPx(this.px);
		}

		@Override
		public String toString() {
		 	return Pixels.describePx(this.px);
		}

		/**
		 * Two Pixels are equal exactly when their px values match, so Pixels.of(4) equals another
		 * Pixels.of(4); anything that is not a Pixels, null included, is unequal.
		 */
		public static boolean equalsPx(int _this, Object $this) {
	        if(!($this instanceof Dimension.Pixels)) return false;
	        Dimension.Pixels other = (Dimension.Pixels) $this;
	        return _this == other.getPx();
	    }

		/**
		 * Integer.hashCode returns the int itself, so Pixels.of(7) hashes to 7 and equal objects
		 * always share a hash.
		 */
		public static int hashPx(int _this) {
	        return Integer.hashCode(_this);
	    }

		/**
		 * For px 12 this gives the text "Pixels(px=12)".
		 */
		public static String describePx(int _this) {
	        return "Pixels(px=" + _this + ')';
	    }

		public final int getPx() {
	        return this.px;
	    }

    }
}
