package com.lanrelio.pdcdc.common.pagination.taglib;

/**
 * Base of the tags that show a label or an image; the label falls back to getDefaultLabel.
 */
public abstract class BaseLabelTag extends BaseTag {
	private static final long serialVersionUID = -1838416295570741524L;
	private String label;
	private String image;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	protected abstract String getDefaultLabel();
}
