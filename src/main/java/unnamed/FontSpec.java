/*
 * Immutable value holding style data, two font files, font info and a resource id. The overridden
 * getters expose styleData, fontSpec and resourceId, while fontFirst and fontSecond are reached
 * only through their public fields.
 */
package unnamed;

public final class FontSpec extends FontSpecBase {
	public final StyleData styleData;
	public final FontFile fontFirst;
	public final FontFile fontSecond;
	public final FontSpecInfo fontSpec;
	public final Integer resourceId;

	@Override
	public final StyleDataBase getStyleData() {
		return this.styleData;
	}

	@Override
	public final Integer getResourceId() {
		return this.resourceId;
	}

	@Override
	public final FontSpecInfo getFontSpec() {
		return this.fontSpec;
	}

	public FontSpec(StyleData styleData, FontFile fontFirst, FontFile fontSecond, FontSpecInfo fontSpec, Integer resourceId) {
		this.styleData = styleData;
		this.fontFirst = fontFirst;
		this.fontSecond = fontSecond;
		this.fontSpec = fontSpec;
		this.resourceId = resourceId;
	}
}
