package modelPackage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CacheInformationTimedTest {

	/** A delete that names a document the cache does not hold where it looks leaves every entry in place. */
	@Test
	public void removingADocumentThatIsNotThereKeepsTheCache() {
		CacheInformationTimed cache = new CacheInformationTimed();
		for (int position = 0; position < 3; position++)
			cache.getCache().add(new CacheInformation(position, 10 + position, 512, 1, 0.5, 30));
		// position 1 holds document 11, not 99
		cache.removeDocFromCache(new CacheInformation(1, 99, 0, 0, 0, 0));
		assertEquals(3, cache.getCache().size());
		assertEquals(12, cache.getCache().last().getIdDocument());

		CacheRedirectionsInformationTimed redirections = new CacheRedirectionsInformationTimed();
		for (int idDocument : new int[] {10, 30})
			redirections.getCacheRedirections().add(new CacheRedirectionsInformation(idDocument, new RedirectionsInformationForCacheEntry(1, 2, 30), null));
		redirections.removeDocFromCache(new CacheRedirectionsInformation(20, null, null), true, true);
		assertEquals(2, redirections.getCacheRedirections().size());
	}
}
