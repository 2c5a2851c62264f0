// Runs before compiling (pom.xml, phase initialize).
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)

// 1. The sources to compile: src/main/java (Maven's default) and the stand-ins for outside code
// that can't be had (see README).
project.addCompileSourceRoot(new File(base, 'stubs/java').path)

// 2. R and the resource APK, made by aapt from the manifest, res/ and the resources of the AARs
// named in build.aar.res; each of those libraries gets its own R, with the same ids.
def rDir = new File(target, 'generated-sources/r')
rDir.deleteDir()
rDir.mkdirs()
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def apk = new File(target, 'app.apk')
def aapt = ['aapt', 'package', '-f', '--auto-add-overlay', '-M', manifest.path, '-I', project.properties['framework.res']]
def res = new File(base, 'src/main/res')
if (res.isDirectory()) aapt += ['-S', res.path]
def resAars = project.properties['build.aar.res'].split(/\s+/).findAll { it } as Set
def libPackages = []
project.artifacts.findAll { it.type == 'aar' && (resAars.contains(it.artifactId) || resAars.contains("${it.groupId}:${it.artifactId}".toString())) }.each { a ->
    def dir = new File(target, "aar-res/${a.artifactId}")
    new ZipFile(a.file).withCloseable { zip ->
        zip.entries().findAll { !it.directory && it.name.startsWith('res/') }.each { e ->
            def out = new File(dir, e.name)
            out.parentFile.mkdirs()
            // Debian's framework resources are API 29's: framework attributes added later (lStar)
            // are left out of the libraries' styleables, and its aapt reads ids only as items.
            def bytes = zip.getInputStream(e).bytes
            if (e.name.endsWith('.xml')) bytes = new String(bytes, 'UTF-8').replace('<attr name="android:lStar"/>', '')
                    .replaceAll(/<id name="([^"]+)"\s*\/>/, '<item name="$1" type="id"/>').getBytes('UTF-8')
            out.bytes = bytes
        }
        libPackages << (zip.getInputStream(zip.getEntry('AndroidManifest.xml')).text =~ /package="([^"]+)"/)[0][1]
    }
    aapt += ['-S', new File(dir, 'res').path]
}
def runAapt = { List cmd ->
    def proc = cmd.execute()
    proc.waitForProcessOutput(System.out, System.err)
    if (proc.exitValue() != 0) throw new IllegalStateException("aapt failed: ${cmd.join(' ')}")
}
runAapt(aapt + ['-J', rDir.path, '-F', apk.path])
libPackages.each { pkg ->
    def dir = new File(rDir, pkg)
    dir.mkdirs()
    runAapt(aapt + ['--custom-package', pkg, '-J', dir.path])
}
project.addCompileSourceRoot(rDir.path)

// The stand-in for the app's Rust core, built for this machine under the names the bindings load.
def nativeDir = new File(target, 'native')
nativeDir.mkdirs()
['matrix_sdk_ffi', 'uniffi_wysiwyg_composer'].each { name ->
    def gcc = ['gcc', '-shared', '-fPIC', '-O2', '-o', new File(nativeDir, "lib${name}.so").path, new File(base, 'stubs/native/rustcore.c').path]
    def proc = gcc.execute()
    proc.waitForProcessOutput(System.out, System.err)
    if (proc.exitValue() != 0) throw new IllegalStateException("gcc failed: ${gcc.join(' ')}")
}

// 3. Where Robolectric finds the manifest and resources.
def config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${manifest.path}
android_resource_apk=${apk.path}
android_custom_package=tech.itcode.messenger
"""

// 4. Each AAR's classes.jar on the compile and test class path.
def aarDir = new File(target, 'aar')
aarDir.mkdirs()
def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def jar = new File(aarDir, "${a.groupId}.${a.artifactId}-${a.version}.jar")
    if (!jar.exists()) {
        new ZipFile(a.file).withCloseable { zip -> jar.bytes = zip.getInputStream(zip.getEntry('classes.jar')).bytes }
    }
    a.file = jar
    a.artifactHandler = handler
}
