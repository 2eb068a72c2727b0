package com.lorvedex.wms.util.file;

import org.springframework.web.multipart.commons.CommonsMultipartFile;

/**
 * The uploaded file of an import, bound from the multipart field "file".
 */
public class FileUpload {

	/**
	 * The property must stay named "file" to bind the multipart field of that name.
	 */
	private CommonsMultipartFile file;

	public CommonsMultipartFile getFile() {
		return file;
	}

	public void setFile(CommonsMultipartFile file) {
		this.file = file;
	}
}
